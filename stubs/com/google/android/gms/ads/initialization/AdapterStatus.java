// Stand-in for Google Mobile Ads (com.google.android.gms.ads), an ad service that is not rebuilt
// here: the state of one mediation adapter.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the real interface's getInitializationState.
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}

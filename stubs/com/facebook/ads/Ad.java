// Stand-in for Meta Audience Network (com.facebook.ads), an ad service that is not rebuilt here: an
// ad that the stand-ins load.
package com.facebook.ads;

/**
 * Lacks the real interface's methods, such as destroy and getPlacementId.
 */
public interface Ad {
}

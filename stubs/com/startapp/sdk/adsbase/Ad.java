// Stand-in for the StartApp SDK (com.startapp.sdk), an ad service that is not rebuilt here: an ad
// that the stand-ins load.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}

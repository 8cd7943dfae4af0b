/*
 * Holds process-wide static settings for Unity ads: the game ID, the banner, rewarded and video
 * placement names, a test-mode switch and readiness flags.
 */
package com.fenrilor.fenrilor;

public class UtilityUnity {
    public static String myurldata;

    public static String unityGameID="YOUR_UNITY_GAME_ID";
    public static String bannerAds="banner";
    public static String revordedVideo="rewardedVideo";
    public static String videoAds="video";

    public static Boolean isAdsVisible=true;
    public static Boolean testMode=false;

    public static Boolean isBannerRedy=false;
    public static Boolean isRewordedVideoReady=false;
    public static Boolean isVideoReady=false;
}

// Stand-in for the ad SDK's SNMediation: the real SDK can't be had here, and no scene is configured,
// so a scene gives its default id, or null without one.
package com.midevio.x2;

public class SNMediation {

    public static String getRewardVideoPlacementId(int sceneId) {
        return null;
    }

    public static String getRewardVideoPlacementId(int sceneId, String defaultId) {
        return defaultId;
    }

    public static String getInterstitialPlacementId(int sceneId) {
        return null;
    }

    public static String getInterstitialPlacementId(int sceneId, String defaultId) {
        return defaultId;
    }

    public static String getBannerPlacementId(int sceneId) {
        return null;
    }

    public static String getBannerPlacementId(int sceneId, String defaultId) {
        return defaultId;
    }

    public static String getNativePlacementId(int sceneId) {
        return null;
    }

    public static String getNativePlacementId(int sceneId, String defaultId) {
        return defaultId;
    }

    public static String getSplashPlacementId(int sceneId) {
        return null;
    }

    public static String getSplashPlacementId(int sceneId, String defaultId) {
        return defaultId;
    }
}

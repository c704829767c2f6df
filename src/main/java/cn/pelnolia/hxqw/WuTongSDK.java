/*
 * Wraps the SNADS, SNCC and SNMediation static calls behind instance methods that log each call
 * under one tag. Callers pass plain ints and strings. getAdPlatform and getAdType turn the ints
 * into library enum values before showAd and clickAd report an event. The five placement-id
 * getters pick an overload depending on whether the channel string is empty. No state is kept
 * between calls apart from the static log tag.
 */
package cn.pelnolia.hxqw;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.midevio.ads.SNADS;
import com.midevio.cc.SNCC;
import com.midevio.event.SNEvent;
import com.midevio.x2.SNMediation;

public class WuTongSDK {

    private static String TAG = "WuTongSDK";

    private void testLog(String log){
        Log.i(TAG, log );
    }

    public void initSDK(Context context, String userId, String appID) {
        // From Android P on, WebView data directories cannot be shared between processes, and the
        // suffix must be set before any WebView exists in this process. That is why this step
        // comes before SNADS.initSDK.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // Calls getProcessName on whatever MainActivity.getInstance() returns, so that
            // instance must already exist when initSDK runs.
            String processName = MainActivity.getInstance().getProcessName();
            if(!"com.test.mypackage".equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }
        testLog("initSDK userId = " + userId + ";appID = " + appID);
        SNADS.initSDK(context, userId, appID);
    }

    public void requestPermissionsIfNeed(Activity activity) {
        testLog("requestPermissionsIfNeed ");
        SNADS.requestPermissionsIfNeed(activity);
    }

    public void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        testLog("onRequestPermissionResult requestCode = " + requestCode);
        SNADS.onRequestPermissionResult(activity, requestCode, permissions, grantResults);
    }

    public void onWithdraw(String userId, float amount, String order) {
        testLog("onWithdraw userId = " + userId + "; amount = " + amount + ";orderId = " + order);
        // The channel is always WECHAT whatever the caller uses. The order id is passed first, not
        // last as in this method's parameters.
        SNCC.onWithdraw(order, amount, SNEvent.WithdrawChannel.WECHAT, userId);
    }

    /**
     * index chooses the platform and adNum the ad type. The reported event is always SHOW.
     */
    public void showAd(View view, int index, String channel, int adNum) {
        SNEvent.AdPlatform adPlatform = getAdPlatform(index);
        SNEvent.AdType adType = getAdType(adNum);
        testLog("showAd adPlatform = " + adPlatform + "; adType = " + adType);
        SNCC.showAd(view, adPlatform, channel, adType, SNEvent.AdEvent.SHOW);
    }

    /**
     * Same mapping as showAd, but with no view and a fixed CLICK event.
     */
    public void clickAd(int index, String channel, int adNum) {
        SNEvent.AdPlatform adPlatform = getAdPlatform(index);
        SNEvent.AdType adType = getAdType(adNum);
        testLog("clickAd adPlatform = " + adPlatform + "; adType = " + adType);
        SNCC.clickAd(adPlatform, channel, adType, SNEvent.AdEvent.CLICK);
    }

    /**
     * Only 8, 15, 28 and 29 map to named platforms; any other key, such as 9 or -1, falls through
     * to BQT.
     */
    public SNEvent.AdPlatform getAdPlatform(int key) {
        if (key == 8) {
            return SNEvent.AdPlatform.KUAISHOU;
        } else if (key == 15) {
            return SNEvent.AdPlatform.CSJ;
        }else if(key == 29){
            return SNEvent.AdPlatform.SIGMOB;
        }else if(key == 28){
            return SNEvent.AdPlatform.YLH;
        }else {
            return SNEvent.AdPlatform.BQT;
        }
    }

    /**
     * Keys 1 to 5 map in order to the types below; anything else, such as 0 or 6, gives SPLASH.
     */
    public SNEvent.AdType getAdType(int key) {
        if (key == 1) {
            return SNEvent.AdType.REWARD_VIDEO;
        } else if (key == 2) {
            return SNEvent.AdType.FULL_SCREEN_VIDEO;
        } else if (key == 3) {
            return SNEvent.AdType.INTERSTITIAL;
        } else if (key == 4) {
            return SNEvent.AdType.NATIVE;
        } else if (key == 5) {
            return SNEvent.AdType.BANNER;
        } else {
            return SNEvent.AdType.SPLASH;
        }
    }

    public boolean isRiskUser() {
        // Builds a new SNADS object on each call instead of using a static entry point like the
        // other methods.
        boolean riskUser = new SNADS().isRiskUser();
        testLog("isRiskUser riskUser = " + riskUser);
        return riskUser;
    }

    /**
     * An empty channel selects the one-argument overload. A null channel throws
     * NullPointerException at equals. The log labels position as sceneId and channel as defaultId.
     */
    public String getRewardVideoId(int position, String channel){
        String rewardVideoId;
        if (channel.equals("")) {
            rewardVideoId = SNMediation.getRewardVideoPlacementId(position);
        } else {
            rewardVideoId = SNMediation.getRewardVideoPlacementId(position, channel);
        }
        testLog("getRewardVideoId sceneId = " + position + "; defaultId = " + channel + "; placementId = " + rewardVideoId);
        return rewardVideoId;
    }

    /**
     * Same empty-channel overload choice as getRewardVideoId, for interstitial placements.
     */
    public String getInterstitialId(int position, String channel){
        String interstitialId;
        if (channel.equals("")) {
            interstitialId = SNMediation.getInterstitialPlacementId(position);
        } else {
            interstitialId = SNMediation.getInterstitialPlacementId(position, channel);
        }
        testLog("getInterstitialId sceneId = " + position + "; defaultId = " + channel + "; placementId = " + interstitialId);
        return interstitialId;
    }

    /**
     * Same overload choice, for banner placements.
     */
    public String getBannerId(int position, String channel){
        String bannerId;
        if (channel.equals("")) {
            bannerId = SNMediation.getBannerPlacementId(position);
        } else {
            bannerId = SNMediation.getBannerPlacementId(position, channel);
        }
        testLog("getBannerId sceneId = " + position + "; defaultId = " + channel + "; placementId = " + bannerId);
        return bannerId;
    }

    /**
     * Same overload choice, for native placements.
     */
    public String getNativeId(int position, String channel){
        String nativeId;
        if (channel.equals("")) {
            nativeId = SNMediation.getNativePlacementId(position);
        } else {
            nativeId = SNMediation.getNativePlacementId(position, channel);
        }
        testLog("getNativeId sceneId = " + position + "; defaultId = " + channel + "; placementId = " + nativeId);
        return nativeId;
    }

    /**
     * Same overload choice, for splash placements.
     */
    public String getSplashId(int position, String channel){
        String splashId;
        if (channel.equals("")) {
            splashId = SNMediation.getSplashPlacementId(position);
        } else {
            splashId = SNMediation.getSplashPlacementId(position, channel);
        }
        testLog("getSplashId sceneId = " + position + "; defaultId = " + channel + "; placementId = " + splashId);
        return splashId;
    }

}

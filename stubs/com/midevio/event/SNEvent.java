// Stand-in for the ad SDK's SNEvent: the real SDK can't be had here.
package com.midevio.event;

public class SNEvent {

    public enum AdPlatform { KUAISHOU, CSJ, SIGMOB, YLH, BQT }

    public enum AdType { REWARD_VIDEO, FULL_SCREEN_VIDEO, INTERSTITIAL, NATIVE, BANNER, SPLASH }

    public enum AdEvent { SHOW, CLICK }

    public enum WithdrawChannel { WECHAT }
}

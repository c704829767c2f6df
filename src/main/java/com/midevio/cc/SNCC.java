/*
 * Holds the values an app passes at start-up in static fields and forwards ad display, ad click
 * and withdrawal events to the shared instance returned by c.a(). initSdk must run first, because
 * the getters return null until it does and it is the call that hands the context to c.a().
 */
package com.midevio.cc;

import a.a.a.b.a_2;
import a.a.a.b.c;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.midevio.event.SNEvent;

public class SNCC {
    public static final String TAG = "SNCC";

    private static Context sContext;
    private static String sSdkVersion;
    private static String sDid;
    private static String sChannel;

    /**
     * 初始化 sdk
     *
     * @param context    - context
     * @param sdkVersion -  sdk版本
     * @param did        - did
     * @param channel    - 渠道
     * @param entrustKey - 委托数组
     */
    public static void initSdk(Context context,
                               String sdkVersion,
                               String did,
                               String channel,
                               String[] entrustKey) {
        // An Application is kept as is, and any other context is replaced by its application
        // context, so the static field never keeps an Activity alive.
        if (context instanceof Application) {
            sContext = context;
        } else {
            sContext = context.getApplicationContext();
        }
        sSdkVersion = sdkVersion;
        sDid = did;
        sChannel = channel;
        // The assignment stores the context in field b of c.a() and also yields it as the first
        // argument to a_2.a.
        a_2.a(c.a().b = sContext, entrustKey);
    }


    //----------视频广告----------
    //展示视频广告
    public static void showAd(View view, SNEvent.AdPlatform platform, String posId, SNEvent.AdType type, SNEvent.AdEvent event) {
        c.a().a(view, platform, posId, type, event);
    }

    //----------广告点击----------
    //点击广告
    public static void clickAd(SNEvent.AdPlatform platform, String posId, SNEvent.AdType type, SNEvent.AdEvent event) {
        // Same call name as in showAd, but this overload takes no view.
        c.a().a(platform, posId, type, event);
    }

    //----------用户申请提现----------
    public static void onWithdraw(String cashId, float cash, SNEvent.WithdrawChannel withdrawChannel, String account) {
        c.a().b(cashId, cash, withdrawChannel, account);
    }

    //----------基础方法----------
    public static Context getContext() {
        // Returns null until initSdk has run.
        return sContext;
    }

    public static boolean sDebug() {
        // Always returns false, whatever was passed to initSdk.
        return false;
    }

    public static String getSdkVersion() {
        return sSdkVersion;
    }

    public static String getDid() {
        return sDid;
    }

    public static String getChannel() {
        return sChannel;
    }
}

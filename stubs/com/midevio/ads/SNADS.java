// Stand-in for the ad SDK's SNADS: the real SDK can't be had here, and there is no risk service.
package com.midevio.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class SNADS {
    private static final String TAG = "SNADS";

    public static void initSDK(Context context, String userId, String appID) {
        Log.i(TAG, "initSDK userId = " + userId + "; appID = " + appID);
    }

    public static void requestPermissionsIfNeed(Activity activity) {
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Log.i(TAG, permissions[i] + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? " granted" : " denied"));
        }
    }

    public boolean isRiskUser() {
        return false;
    }
}

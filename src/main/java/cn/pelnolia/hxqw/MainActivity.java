/*
 * A launcher activity that stores itself in a static field, then hands the intent's userId and
 * appID extras to a new WuTongSDK and has it request any permissions it needs. Permission results
 * are forwarded to that same WuTongSDK object.
 */
package cn.pelnolia.hxqw;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class MainActivity extends Activity {

    /**
     * Null until the first onCreate; after that it holds the most recently created activity.
     */
    private static MainActivity instance;
    private WuTongSDK wuTongSDK;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Application.getProcessName is static (API 28 and up) and names the current process, for
     * example "com.test.mypackage" or "com.test.mypackage:ads" in the tests.
     */
    public String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the SDK calls, so getInstance already returns this activity while they run.
        instance = this;
        wuTongSDK = new WuTongSDK();
        // A missing extra makes getStringExtra return null, and that null is passed on unchanged.
        wuTongSDK.initSDK(this, getIntent().getStringExtra("userId"), getIntent().getStringExtra("appID"));
        wuTongSDK.requestPermissionsIfNeed(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // wuTongSDK was created in onCreate, which runs before any permission result can arrive.
        wuTongSDK.onRequestPermissionResult(this, requestCode, permissions, grantResults);
    }
}

/*
 * Robolectric tests that launch MainActivity with userId and appID extras. They check the static
 * instance, the process name, the SDK start-up line and permission result logged under the SNADS
 * tag, and the WebView data-directory suffix used in a secondary process.
 */
package cn.pelnolia.hxqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume, so onCreate has finished by the time the activity is
     * returned.
     */
    private MainActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("userId", "u1").putExtra("appID", "app1");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void startsTheSdkAndAsksForPermissions() {
        MainActivity activity = launch();
        assertSame(activity, MainActivity.getInstance());
        // Robolectric's default process name is the test package name.
        assertEquals("com.test.mypackage", activity.getProcessName());
        assertEquals("initSDK userId = u1; appID = app1", ShadowLog.getLogsForTag("SNADS").get(0).msg);
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Robolectric grants no runtime permissions by default, so READ_PHONE_STATE is requested
        // at launch.
        assertEquals(Manifest.permission.READ_PHONE_STATE, permissions[0]);

        // The result goes through MainActivity to the SDK; DENIED yields the second SNADS line,
        // right after the initSDK line.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.READ_PHONE_STATE + " denied", ShadowLog.getLogsForTag("SNADS").get(1).msg);
    }

    @Test
    public void otherProcessGetsItsOwnWebViewDirectory() throws Exception {
        // Must be set before launch because the process name is read during onCreate.
        ShadowApplication.setProcessName("com.test.mypackage:ads");
        launch();
        // WebViewFactory is a hidden class, so it is reached by reflection; the expected suffix is
        // the whole process name, colon part included.
        assertEquals("com.test.mypackage:ads", ReflectionHelpers.callStaticMethod(
                Class.forName("android.webkit.WebViewFactory"), "getDataDirectorySuffix"));
    }
}

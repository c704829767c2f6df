/*
 * Robolectric tests of DownloadUtils. Constructing one either enqueues a DownloadManager request
 * and shows the "开始下载" toast, or, if the file already exists in the app's external Downloads
 * folder, opens the installer at once. After a download-complete broadcast, a successful download
 * opens the installer and a failed one shows a toast. In both cases the completion receiver is
 * unregistered.
 */
package cn.pelnolia.hxqw.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // FileProvider caches its paths per authority, and each test gets a new external-files folder.
        ReflectionHelpers.<HashMap<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ShadowDownloadManager downloads() {
        // The shadow download manager records each enqueued request, so the tests can count the
        // requests and change their status.
        return shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * The status is set on the recorded request before the broadcast goes out; idling the main
     * looper delivers the broadcast to the receiver.
     */
    private void completeDownload(int status) {
        new DownloadUtils(activity, "http://localhost/app.apk", "app.apk");
        assertEquals(1, downloads().getRequestCount());
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        shadowOf(downloads().getRequest(0)).setStatus(status);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty list shows the receiver unregistered itself after handling the completion,
        // whatever the outcome.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    /**
     * Expects the installer as ACTION_VIEW on a FileProvider content URI with the APK MIME type;
     * the read-grant flag lets the installing app open that URI.
     */
    private void assertInstallerStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content://com.chengqiang.dfwtf.fileprovider/download/app.apk", intent.getData().toString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void successfulDownloadOpensInstaller() {
        completeDownload(DownloadManager.STATUS_SUCCESSFUL);
        assertInstallerStarted();
    }

    @Test
    public void failedDownloadShowsToast() {
        completeDownload(DownloadManager.STATUS_FAILED);
        assertEquals("下载失败,请重新下载", ShadowToast.getTextOfLatestToast());
        // A failed download must not start any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void existingFileOpensInstallerAtOnce() throws Exception {
        // An empty file is enough: DownloadUtils only needs the file to exist to skip the download
        // (no request enqueued) and open the installer.
        new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk").createNewFile();
        new DownloadUtils(activity, "http://localhost/app.apk", "app.apk");
        assertEquals(0, downloads().getRequestCount());
        assertInstallerStarted();
    }
}

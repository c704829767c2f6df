/*
 * Fetches an APK into the app's external Downloads folder with DownloadManager and opens the
 * system installer for it. All the work starts in the constructor. If a file with that name
 * already exists, it goes straight to the installer. Otherwise it enqueues a Wi-Fi-only request
 * and registers a completion receiver. On each completion broadcast, checkStatus looks up the
 * stored downloadId and either installs or shows a failure toast. receiverRegistered keeps the
 * receiver from being unregistered twice.
 */
package cn.pelnolia.hxqw.uitls;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class DownloadUtils {
    private DownloadManager downloadManager;
    /**
     * Set by enqueue; stays 0 when the download service is unavailable.
     */
    private long downloadId;
    private Context mContext;
    private String pathstr;
    private String name;
    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * every unregister checks or clears this flag.
     */
    private boolean receiverRegistered;

    public DownloadUtils(Context context, String downloadUrl, String fileName) {
        mContext = context;
        // Runs before name is assigned, so name is still null during the download setup.
        downloadAPK(downloadUrl, fileName);
        name = fileName;
    }

    private void downloadAPK(String downloadUrl, String fileName) {
        //创建下载任务
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        pathstr = file.getAbsolutePath();
        // Any existing file with this name counts as finished, with no size or content check. It
        // is installed at once, and the receiver is never registered.
        if (file.exists()) {
            Log.i("DownloadUtils", "file exists");
            installAPK();
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(downloadUrl));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(false);
        //移动网络情况下是否允许漫游
        request.setAllowedOverRoaming(true);
        // Restricts the download to Wi-Fi, so the roaming setting above has no effect.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        Uri uri = Uri.fromFile(file);
        request.setDestinationUri(uri);

        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // If the service is missing, nothing is enqueued, but the receiver is still registered and
        // the start toast still shows.
        if (downloadManager != null) {
            downloadId = downloadManager.enqueue(request);
        }


        //添加一个下载完成的监听广播
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
        Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
    }

    /**
     * Field initialisers run before the constructor body, so this receiver already exists when
     * downloadAPK registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's own download id extra is ignored; checkStatus always queries the
            // stored downloadId.
            checkStatus();
        }
    };

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, for example a removed download, does nothing and leaves the receiver
        // registered.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status != DownloadManager.STATUS_PAUSED &&
                    status != DownloadManager.STATUS_PENDING &&
                    status != DownloadManager.STATUS_RUNNING) {
                // Only SUCCESSFUL and FAILED act. Any other finished status neither installs nor
                // unregisters.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    installAPK();
                } else if (status == DownloadManager.STATUS_FAILED) {
                    Toast.makeText(mContext, "下载失败,请重新下载", Toast.LENGTH_SHORT).show();
                    mContext.unregisterReceiver(receiver);
                    receiverRegistered = false;
                }
            }
        }
        c.close();
    }

    private void installAPK() {
        // exec does not wait for the chmod process, so it may still be running when the install
        // intent starts.
        setPermission(pathstr);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            File apkFile = new File(pathstr);
            //在AndroidManifest中的android:authorities值
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.chengqiang.dfwtf.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri
                            .fromFile(new File(pathstr)),
                    "application/vnd.android.package-archive");

        }
        mContext.startActivity(intent);
        // the receiver is only registered when a download was started
        if (receiverRegistered) {
            mContext.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    private void setPermission(String absolutePath) {
        String command = "chmod " + "777" + " " + absolutePath;
        try {
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

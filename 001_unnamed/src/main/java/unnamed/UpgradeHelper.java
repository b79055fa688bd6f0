package unnamed;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.edog.ELibrary;
import com.lorvalix.common.upgrade.UpgradeInfo;
import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;
import com.lorvalix.sdk.filedownload.FileDownloadManager;

import java.io.File;

import com.ixratia.ucar.pilot.R;

/**
 * Holds the state of one upgrade: the dialog views, the download configuration and the progress
 * notification. All notifications use id 1000, so each new notify replaces the previous one.
 */
public final class UpgradeHelper {
    Context context;
    private UpgradeRequest request;
    UpgradeListener upgradeCallback;
    NotificationManager mNotificationManager;
    Notification mNotification;
    Notification.Builder notificationBuilder = null;
    UpgradeInfo upgradeInfo;
    AlertDialog dialog;
    /**
     * Stays -1 until set. The value 1 is treated as a forced upgrade: the install intent gets
     * "isForce" and onConfirm runs after install.
     */
    int forceType = -1;
    File updateDir;
    String apkPath;
    String apkFilePath;
    long lastReportedBytes = 0L;
    /**
     * Progress updates are throttled. The UI and notification refresh only once more than 80000
     * bytes have arrived since the last refresh.
     */
    long progressInterval = 80000L;
    DownloadFileConfiguration downloadConfig;
    FileDownloadManager downloadManager = null;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the helper must be
     * built on a thread that has one.
     */
    Handler handler = new Handler();
    long length = 0L;
    ProgressBar progressBar;
    TextView versionText;
    TextView descriptionText;
    TextView statusText;
    TextView sizeText;
    TextView percentText;
    TextView hintText;
    TextView detailText;
    Button confirmButton;
    Button cancelButton;
    Button ignoreButton;
    LinearLayout buttonLayout;

    static {
        ELibrary.getLibrary().i1("ODc2");
    }

    static void cancelDownload(UpgradeHelper helper) {
        // Cancelling only applies once a download has been configured. Notification 1000 is
        // removed only when both the notification and its manager exist.
        if (helper.downloadConfig != null) {
            helper.downloadManager.cancel(helper.downloadConfig);
            if (helper.mNotification != null && helper.mNotificationManager != null) {
                helper.mNotificationManager.cancel(1000);
            }
        }
    }

    static void notifyLogout(UpgradeHelper helper) {
        // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before onConfirm so it is queued
        // even if the callback closes the screen.
        Toast.makeText(helper.context.getApplicationContext(), helper.context.getString(R.string.upgrade_logout_totast), 0)
                .show();
        helper.upgradeCallback.onConfirm();
    }

    public UpgradeHelper(Context paramContext, UpgradeRequest paramUpgradeRequest, UpgradeListener paramUpgradeCallback) {
        this.context = paramContext;
        this.request = paramUpgradeRequest;
        // "notification" is the Context.NOTIFICATION_SERVICE key.
        this.mNotificationManager = ((NotificationManager) paramContext.getSystemService("notification"));
        // Below API 14 the builder stays null. Every runnable checks it before notifying, so no
        // download notifications appear on those devices.
        if (Build.VERSION.SDK_INT >= 14)
            this.notificationBuilder = new Notification.Builder(paramContext);
        this.upgradeCallback = paramUpgradeCallback;
    }

    public final void setFileName(String paramString) {
    }

    final FileDownloadManager getDownloadManager() {
        return null;
    }

    final void setDownloadState(int paramInt1, int paramInt2) {
    }

    final void clearState() {
    }

    final void resetProgress() {
    }

    final void showMessage(String paramString) {
    }

    final Notification buildNotification(Context paramContext, CharSequence paramCharSequence1, CharSequence paramCharSequence2, int paramInt1, int paramInt2, PendingIntent paramPendingIntent) {
        return null;
    }

    public final String formatSize(long paramLong) {
        return null;
    }

    static void logUpdate(String paramString) {
    }

    // Prepares the external "update" directory and the target apk path; returns false if unavailable.
    static boolean prepareUpdateDir(UpgradeHelper helper) {
        boolean prepared = false;
        if (StorageUtils.isExternalStorageMounted()) {
            // getExternalFilesDir returns null when the storage cannot be used, which leaves
            // prepared false.
            helper.updateDir = helper.context.getExternalFilesDir("update");
            if (helper.updateDir != null) {
                String path = helper.context.getExternalFilesDir("update").getPath();
                if (!TextUtils.isEmpty(path)) {
                    // The apk file name is fixed, so each download overwrites the same file in
                    // this directory.
                    helper.apkFilePath = path + File.separator + "example.apk";
                    helper.updateDir = new File(path);
                    // mkdirs result is not checked; prepared becomes true once a non-empty path
                    // was obtained.
                    if (!helper.updateDir.exists()) {
                        helper.updateDir.mkdirs();
                    }
                    prepared = true;
                }
            }
        }
        return prepared;
    }
}

package unnamed;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
        Toast.makeText(helper.context.getApplicationContext(), helper.context.getString(R.string.upgrade_logout_totast), Toast.LENGTH_SHORT)
                .show();
        helper.upgradeCallback.onConfirm();
    }

    public UpgradeHelper(Context context, UpgradeRequest request, UpgradeListener upgradeCallback) {
        this.context = context;
        this.request = request;
        // "notification" is the Context.NOTIFICATION_SERVICE key.
        this.mNotificationManager = ((NotificationManager) context.getSystemService("notification"));
        // Below API 14 the builder stays null. Every runnable checks it before notifying, so no
        // download notifications appear on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            this.notificationBuilder = new Notification.Builder(context);
        this.upgradeCallback = upgradeCallback;
    }

    public final void setFileName(String fileName) {
        // The apk goes into the update directory; without storage there is no path.
        apkPath = prepareUpdateDir(this) ? new File(updateDir, fileName).getPath() : null;
    }

    /** Starts (or starts again) the download of the new apk, showing its progress. */
    final void startDownload() {
        if (apkPath == null) {
            showMessage(context.getString(R.string.upgrade_download_no_sdcard));
            return;
        }
        clearState();
        downloadConfig = new DownloadFileConfiguration(apkPath, request.url, false);
        setDownloadState(1, forceType);
        getDownloadManager().download(downloadConfig);
    }

    final FileDownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new FileDownloadManager(context, new UpgradeDownloadCallback(this));
        }
        return downloadManager;
    }

    /**
     * 0 asks (later or quit / upgrade), 1 downloads (cancel / in the background), 2 failed (give up /
     * retry). forceType 1 offers quitting instead of later.
     */
    final void setDownloadState(int state, int forceType) {
        if (descriptionText == null) {
            return;
        }
        boolean forced = forceType == 1;
        descriptionText.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        buttonLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        statusText.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        sizeText.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        percentText.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        hintText.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        detailText.setVisibility(state == 0 && forced ? View.VISIBLE : View.GONE);
        ignoreButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        if (state == 0) {
            detailText.setText(R.string.upgrade_logout_des2);
            cancelButton.setText(forced ? R.string.common_update_quit : R.string.common_action_late);
            cancelButton.setOnClickListener(forced ? new UpgradeCloseClickListener(this) : new UpgradeLaterClickListener(this));
            confirmButton.setText(R.string.common_action_upgrade);
            confirmButton.setOnClickListener(new UpgradeActionClickListener(this, forceType));
        } else if (state == 1) {
            statusText.setText(context.getString(R.string.upgrade_now_download) + (upgradeInfo != null ? upgradeInfo.newver : ""));
            percentText.setText(R.string.upgrade_download_zero_percent);
            cancelButton.setText(R.string.upgrade_cance_download_text);
            cancelButton.setOnClickListener(new UpgradeCancelClickListener(this, forceType));
            confirmButton.setText(R.string.upgrade_background_text);
            confirmButton.setOnClickListener(new UpgradeOptionClickListener(this, forceType));
            confirmButton.setVisibility(forced ? View.GONE : View.VISIBLE);
        } else {
            hintText.setText(R.string.upgrade_download_fail_text);
            cancelButton.setText(forced ? R.string.common_update_quit : R.string.upgrade_download_later);
            cancelButton.setOnClickListener(new UpgradeIgnoreClickListener(this, forceType));
            confirmButton.setText(R.string.upgrade_retry_download);
            confirmButton.setOnClickListener(new UpgradeRetryClickListener(this));
        }
    }

    final void clearState() {
        // A new download counts from nothing.
        length = 0L;
        lastReportedBytes = 0L;
        if (apkPath != null) {
            new File(apkPath).delete();
        }
    }

    final void resetProgress() {
        lastReportedBytes = 0L;
        if (progressBar != null) {
            progressBar.setProgress(0);
            percentText.setText(R.string.upgrade_download_zero_percent);
            sizeText.setText("");
        }
    }

    /** Shows the upgrade dialog with message as its text, asking first. */
    final void showMessage(String message) {
        if (dialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
            versionText = (TextView) view.findViewById(R.id.update_dialog_title);
            descriptionText = (TextView) view.findViewById(R.id.update_dialog_desc1);
            buttonLayout = (LinearLayout) view.findViewById(R.id.ll_update_apk_now);
            statusText = (TextView) view.findViewById(R.id.tv_update_now_text);
            progressBar = (ProgressBar) view.findViewById(R.id.pb_update_now_progress);
            sizeText = (TextView) view.findViewById(R.id.tv_update_now_current);
            percentText = (TextView) view.findViewById(R.id.tv_update_now_percent);
            hintText = (TextView) view.findViewById(R.id.update_force_dialog_fail_text);
            detailText = (TextView) view.findViewById(R.id.update_force_dialog_desc2);
            cancelButton = (Button) view.findViewById(R.id.update_dialog_leftbutton);
            ignoreButton = (Button) view.findViewById(R.id.update_dialog_centerbutton);
            confirmButton = (Button) view.findViewById(R.id.update_dialog_rightbutton);
            dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            dialog.setOnDismissListener(new UpgradeDismissListener(this));
        }
        versionText.setText(context.getString(R.string.common_upgrade_title) + (upgradeInfo != null ? upgradeInfo.newver : ""));
        descriptionText.setText(message);
        setDownloadState(0, forceType);
        dialog.show();
    }

    /** max/progress: progress maximum and value (0/0 shows none). */
    final Notification buildNotification(Context context, CharSequence title, CharSequence text, int max, int progress, PendingIntent contentIntent) {
        if (notificationBuilder == null) {
            return null;
        }
        notificationBuilder.setSmallIcon(R.drawable.upgrade_notification_icon).setContentTitle(title)
                .setContentText(text).setProgress(max, progress, false).setContentIntent(contentIntent);
        return notificationBuilder.build();
    }

    /** Bytes as megabytes, e.g. 1572864 gives "1.50M". */
    public final String formatSize(long bytes) {
        return String.format(java.util.Locale.US, "%.2fM", bytes / 1048576.0);
    }

    static void logUpdate(String msg) {
        LogUtils.logDebug("upgrade: " + msg);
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

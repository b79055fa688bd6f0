package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.lorvalix.common.upgrade.activity.UpdateInstallActivity;

import com.ixratia.ucar.pilot.R;

/**
 * Finishes a download: fills the UI to 100%, posts the install notification, closes the dialog and
 * starts the install.
 */
final class DownloadCompleteRunnable implements Runnable {
    final UpgradeDownloadCallback downloadCallback;

    DownloadCompleteRunnable(UpgradeDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        // upgradeInfo must be set before this runs, since newver is read without a null check.
        this.downloadCallback.helper.statusText.setText(this.downloadCallback.helper.context.getString(R.string.upgrade_now_download) + this.downloadCallback.helper.upgradeInfo.newver);
        // Both sides use the full length, so it reads like "X/X" where X is formatSize(length).
        this.downloadCallback.helper.sizeText.setText(this.downloadCallback.helper.formatSize(this.downloadCallback.helper.length) + "/" + this.downloadCallback.helper.formatSize(this.downloadCallback.helper.length));
        this.downloadCallback.helper.percentText.setText("100%");
        this.downloadCallback.helper.progressBar.setProgress(100);
        this.downloadCallback.helper.mNotification = this.downloadCallback.helper.buildNotification(this.downloadCallback.helper.context, this.downloadCallback.helper.context.getString(R.string.upgrade_download_ok), this.downloadCallback.helper.context.getString(R.string.upgrade_download_ok), 100, 100, null);
        if ((this.downloadCallback.helper.mNotification != null) && (this.downloadCallback.helper.notificationBuilder != null) && (this.downloadCallback.helper.mNotificationManager != null)) {
            this.downloadCallback.helper.mNotification.icon = R.drawable.upgrade_notification_icon;
            // 16 is Notification.FLAG_AUTO_CANCEL, so tapping the notification dismisses it.
            this.downloadCallback.helper.mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            this.downloadCallback.helper.mNotificationManager.notify(1000, this.downloadCallback.helper.mNotification);
        }
        // UpdateInstallActivity (the notification's install prompt) installs only with this length stored.
        PrefsUtils.putLong("apkLength", this.downloadCallback.helper.length);
        Intent intent = new Intent();
        intent.setClass(this.downloadCallback.helper.context, UpdateInstallActivity.class);
        intent.putExtra("isInstall", true);
        intent.putExtra("apkPath", this.downloadCallback.helper.apkPath);
        // For a forced upgrade the install screen gets the force flag. 67108864 is
        // Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing instance are finished.
        if (this.downloadCallback.helper.forceType == 1) {
            intent.putExtra("isForce", this.downloadCallback.helper.forceType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so extras of an earlier pending intent
        // with request code 0 are replaced; targetSdk 31+ also requires FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.downloadCallback.helper.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Uses the same id 1000, so this install prompt replaces the "download ok" notification
        // posted just above.
        this.downloadCallback.helper.mNotification = this.downloadCallback.helper.buildNotification(this.downloadCallback.helper.context, this.downloadCallback.helper.context.getString(R.string.upgrade_download_pre_install), this.downloadCallback.helper.context.getString(R.string.upgrade_download_pre_install), 0, 0, pendingIntent);
        if ((this.downloadCallback.helper.mNotification != null) && (this.downloadCallback.helper.notificationBuilder != null) && (this.downloadCallback.helper.mNotificationManager != null)) {
            this.downloadCallback.helper.mNotification.icon = R.drawable.upgrade_notification_icon;
            this.downloadCallback.helper.mNotification.flags = Notification.FLAG_AUTO_CANCEL;
            this.downloadCallback.helper.mNotificationManager.notify(1000, this.downloadCallback.helper.mNotification);
        }
        // Cleared after dismissing so later code does not dismiss the same dialog twice.
        if (this.downloadCallback.helper.dialog != null) {
            this.downloadCallback.helper.dialog.dismiss();
            this.downloadCallback.helper.dialog = null;
        }
        // A zero length skips the automatic install; the notification still offers it.
        if (this.downloadCallback.helper.length != 0L)
            ApkInstaller.installApk(this.downloadCallback.helper.context, this.downloadCallback.helper.apkPath);
        // Only a forced upgrade reports confirmation here, after the install was started.
        if (this.downloadCallback.helper.forceType == 1)
            this.downloadCallback.helper.upgradeCallback.onConfirm();
    }
}

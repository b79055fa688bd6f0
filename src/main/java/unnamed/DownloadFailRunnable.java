package unnamed;

import com.ixratia.ucar.pilot.R;

/**
 * Shows the failure state for a download.
 */
final class DownloadFailRunnable implements Runnable {
    final UpgradeDownloadCallback downloadCallback;

    DownloadFailRunnable(UpgradeDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        // The failure notification replaces an existing one only. If nothing was posted yet, or
        // the builder is null, no notification appears.
        if ((this.downloadCallback.helper.downloadConfig != null) && (this.downloadCallback.helper.mNotification != null) && (this.downloadCallback.helper.mNotificationManager != null) && (this.downloadCallback.helper.notificationBuilder != null)) {
            this.downloadCallback.helper.mNotification = downloadCallback.helper.buildNotification(this.downloadCallback.helper.context, this.downloadCallback.helper.context.getString(R.string.upgrade_download_fail), this.downloadCallback.helper.context.getString(R.string.upgrade_download_fail), 0, 0, null);
            if (this.downloadCallback.helper.mNotification != null)
                this.downloadCallback.helper.mNotificationManager.notify(1000, this.downloadCallback.helper.mNotification);
        }
        // State and progress are reset whether or not a notification was shown.
        this.downloadCallback.helper.setDownloadState(2, this.downloadCallback.helper.forceType);
        this.downloadCallback.helper.resetProgress();
    }
}

package unnamed;

import android.view.View;

import com.ixratia.ucar.pilot.R;

/**
 * Carries one progress report (bytes done, total bytes) to the upgrade UI.
 */
final class DownloadProgressRunnable implements Runnable {
    final UpgradeDownloadCallback downloadCallback;
    final long bytesDone;
    final long totalBytes;

    DownloadProgressRunnable(UpgradeDownloadCallback downloadCallback, long bytesDone, long totalBytes) {
        this.downloadCallback = downloadCallback;
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        // Reports within 80000 bytes of the last refresh are dropped. Example: last 0, done 80000
        // is skipped, done 80001 refreshes.
        if (this.bytesDone - this.downloadCallback.helper.lastReportedBytes <= this.downloadCallback.helper.progressInterval) {
            return;
        }
        // Updated before the UI so the next report is measured from this point.
        this.downloadCallback.helper.lastReportedBytes = this.bytesDone;
        // Computed in double to avoid integer overflow and truncation. Example: 512000 of 1024000
        // gives 50.
        int i = (int) ((double) this.bytesDone / this.totalBytes * 100.0D);
        String str = this.downloadCallback.helper.formatSize(this.bytesDone) + "/" + this.downloadCallback.helper.formatSize(this.totalBytes);
        this.downloadCallback.helper.sizeText.setVisibility(View.VISIBLE);
        this.downloadCallback.helper.sizeText.setText(str);
        this.downloadCallback.helper.percentText.setText(i + "%");
        this.downloadCallback.helper.progressBar.setVisibility(View.VISIBLE);
        this.downloadCallback.helper.progressBar.setProgress(i);
        // The notification progress uses max 100 with the same percentage as the bar.
        this.downloadCallback.helper.mNotification = this.downloadCallback.helper.buildNotification(this.downloadCallback.helper.context, "ExampleRide: " + i + "%  "
                , this.downloadCallback.helper.context.getString(R.string.upgrade_download_now), 100, i, null);
        if ((this.downloadCallback.helper.mNotification != null) && (this.downloadCallback.helper.notificationBuilder != null) && (this.downloadCallback.helper.mNotificationManager != null))
            this.downloadCallback.helper.mNotificationManager.notify(1000, this.downloadCallback.helper.mNotification);
    }
}

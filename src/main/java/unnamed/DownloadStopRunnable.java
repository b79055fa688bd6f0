package unnamed;

/**
 * Resets progress when a download stops, without touching the notification.
 */
final class DownloadStopRunnable implements Runnable {
    final UpgradeDownloadCallback downloadCallback;

    DownloadStopRunnable(UpgradeDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        this.downloadCallback.helper.resetProgress();
    }
}

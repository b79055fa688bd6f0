package unnamed;

/**
 * Resets progress when a download stops, without touching the notification.
 */
final class DownloadStopRunnable implements Runnable {
    final UpgradeDownloadCallback downloadCallback;

    DownloadStopRunnable(UpgradeDownloadCallback paramUpgradeDownloadCallback) {
        this.downloadCallback = paramUpgradeDownloadCallback;
    }

    @Override
    public final void run() {
        this.downloadCallback.helper.resetProgress();
    }
}

/*
 * Download listener bound to an H5AuthActivity, which it keeps in a field. Its onDownloadStart
 * receives the URL, user agent, content disposition, MIME type and length of each download the
 * WebView hands over. Loading the class runs an ELibrary call first.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.alipay.sdk.app.H5AuthActivity;
import com.edog.ELibrary;

public final class H5DownloadListener implements DownloadListener {
    final H5AuthActivity activity;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTA5");
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    public H5DownloadListener(H5AuthActivity h5AuthActivity) {
        this.activity = h5AuthActivity;
    }
}

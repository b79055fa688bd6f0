/*
 * Download listener for the WebView of MyUserShareActivity. onDownloadStart takes no action for
 * any url or content type. Loading the class calls ELibrary's i1 once.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

public final class ShareDownloadListener implements DownloadListener {

    final MyUserShareActivity activity;

    public ShareDownloadListener(MyUserShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    }

    static {
        ELibrary.getLibrary().i1("NjU2");
    }

}

/*
 * Maps the Tencent SDK's three answers for a QQ share to ProgressListener calls with channel flag
 * 8: complete gives status 1, error 2 and cancel 4. The completion object and the error details
 * are dropped.
 */
package unnamed;

import com.edog.ELibrary;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqShareListener implements IUiListener {

    final QqShareChannel channel;
    final ProgressListener listener;

    static {
        ELibrary.getLibrary().i1("ODYx");
    }

    QqShareListener(QqShareChannel channel, ProgressListener listener) {
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Object o) {
        listener.onProgress(8, 1);
    }

    @Override
    public final void onError(UiError uiError) {
        listener.onProgress(8, 2);
    }

    @Override
    public final void onCancel() {
        listener.onProgress(8, 4);
    }
}

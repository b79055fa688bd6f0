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
    }

    @Override
    public final void onError(UiError uiError) {
    }

    @Override
    public final void onCancel() {
    }
}

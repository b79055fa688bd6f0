package unnamed;

import com.edog.ELibrary;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

/**
 * Keeps the callback and the response passed with it, so the buttons act on that exact response.
 */
final class NeedPayDialogListener extends DialogCallback {
    final NeedPayCallback callback;
    final NeedPayResponse response;

    NeedPayDialogListener(NeedPayCallback paramNeedPayCallback, NeedPayResponse paramNeedPayResponse) {
        super();
        this.callback = paramNeedPayCallback;
        this.response = paramNeedPayResponse;
    }

    @Override
    public final void onRightButtonClick(int i) {
    }

    @Override
    public final void onLeftButtonClick(int i) {
    }

    static {
        ELibrary.getLibrary().i1("OTU1");
    }
}

package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Bound to the Looper of the thread that builds the DispatchPresenter.
 */
final class TcarHandler extends Handler {
    final DispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTI1");
    }

    TcarHandler(DispatchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 2: the taxi dispatch page shown over the home map is done (order over, cancelled, signed
     * out): DispatchPresenter.closeDispatchPage.
     */
    @Override
    public final void handleMessage(Message message) {
        if (message.what != 2 || presenter.tcarDispatchFragment == null) {
            return;
        }
        presenter.closeDispatchPage(presenter.tcarDispatchFragment);
        presenter.tcarDispatchFragment = null;
    }
}

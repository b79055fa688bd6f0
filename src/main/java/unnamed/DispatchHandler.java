package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Bound to the Looper of the thread that builds the DispatchPresenter.
 */
final class DispatchHandler extends Handler {
    final DispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("OTIz");
    }

    DispatchHandler(DispatchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 1: the car dispatch page shown over the home map is done (order over, cancelled, signed
     * out): DispatchPresenter.closeDispatchPage.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1 || presenter.dispatchFragment == null) {
            return;
        }
        presenter.closeDispatchPage(presenter.dispatchFragment);
        presenter.dispatchFragment = null;
    }
}

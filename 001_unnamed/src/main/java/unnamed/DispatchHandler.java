package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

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
     * out): it is taken away and the home map comes back whole, its drawer free again.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1 || presenter.dispatchFragment == null) {
            return;
        }
        if (presenter.mContext instanceof BaseActivity) {
            ((BaseActivity) presenter.mContext).removeFragment(presenter.dispatchFragment);
        }
        presenter.dispatchFragment = null;
        presenter.isDispatching = false;
        if (presenter.isViewAttached()) {
            ((IndexView) presenter.getView()).setIndex(0);
        }
        if (presenter.mContext instanceof MainMapActivity) {
            MainMapActivity home = (MainMapActivity) presenter.mContext;
            home.onHide();
            if (home.getMapFragment() != null) {
                home.getMapFragment().switchToCustom();
                home.getMapFragment().getPresentOrderPresenter().refreshCheckOrder();
            }
        }
    }
}

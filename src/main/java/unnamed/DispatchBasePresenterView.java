package unnamed;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.rollorder.mapi.positionswitch.UpdatePositionSwitchRequest;

/**
 * Presenter for TCarDispatchFragement. V is bounded by DispatchViewContract, which adds nothing
 * beyond MvpView.
 */
public final class DispatchBasePresenterView<V extends DispatchViewContract>
        extends BasePresenter<V> {
    public boolean autoRefresh = true;
    /**
     * The receiver is built in the field initializer, so it exists before the constructor body
     * runs.
     */
    public BroadcastReceiver receiver = new DispatchReceiver(this);
    boolean hasLoaded;
    TCarDispatchFragement fragment;
    BaseActivity activity;

    static {
        ELibrary.getLibrary().i1("Nw==");
    }

    /**
     * A null fragment throws at getActivity(). If the host is not a BaseActivity, the cast throws;
     * if the fragment is detached, activity is null.
     */
    public DispatchBasePresenterView(TCarDispatchFragement fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
    }

    /**
     * Turns the driver's position push for this order on or off; DispatchRequestCallback
     * keeps in hasLoaded whether it is on.
     */
    private void showToastMessage(String orderId, boolean open) {
        UpdatePositionSwitchRequest request = new UpdatePositionSwitchRequest();
        request.setOrderid(orderId);
        request.setIsOpen(open ? "1" : "0");
        MapiRequestDispatcher.send(mContext, request, new DispatchRequestCallback(this, open));
    }

    /**
     * A driver holds the order: his position is pushed to the page from now on.
     */
    public final void onShow() {
        String orderId = fragment.getPresenter().orderId;
        if (!TextUtils.isEmpty(orderId) && !hasLoaded) {
            showToastMessage(orderId, true);
        }
    }

    /**
     * The page goes away: the position push is turned off again.
     */
    public final void onHide() {
        String orderId = fragment.getPresenter().orderId;
        if (!TextUtils.isEmpty(orderId) && hasLoaded) {
            showToastMessage(orderId, false);
        }
    }
}

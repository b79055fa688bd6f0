package unnamed;

import android.content.BroadcastReceiver;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.activity.BaseActivity;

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
     * A null fragment throws at getContext(). If the host is not a BaseActivity, the cast throws;
     * if the fragment is detached, activity is null.
     */
    public DispatchBasePresenterView(TCarDispatchFragement fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
        activity = (BaseActivity) fragment.getActivity();
    }

    private void showToastMessage(String message, boolean flag) {
    }

    public final void onShow() {
    }

    public final void onHide() {
    }
}

package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.PayResponse;

public final class TripPresenterPayCallback extends MapiCallback<HttpMapiResponse<PayResponse>> {
    static {
        // Runs once when the class loads.
        ELibrary.getLibrary().i1("NzIw");
    }

    final TripPresenter presenter;
    /**
     * Stored as passed; may be null if the caller passes null.
     */
    final String orderId;

    public TripPresenterPayCallback(TripPresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
    }

    @Override
    public final boolean success(HttpMapiResponse<PayResponse> response) {
        // Paid: on to rating the driver (or the fees again where there is nothing to rate).
        if (presenter.isViewAttached()) {
            ((TripFeeDetailActivity) presenter.getView()).goAppraiseOrRefresh();
        }
        return false;
    }

    /**
     * The server answered that the order was not paid (the balance does not cover it): the rest is
     * paid on the pay screen.
     */
    @Override
    public final boolean failure(boolean networkError, Object reason) {
        if (!networkError && reason instanceof HttpMapiResponse && presenter.isViewAttached()) {
            TripFeeDetailActivity activity = (TripFeeDetailActivity) presenter.getView();
            if (TripFeeDetailActivity.getTripFeeDetail(activity) != null) {
                activity.startRecharge(TripFeeDetailActivity.getTripFeeDetail(activity).price, orderId, ((HttpMapiResponse<?>) reason).getMsg());
            }
        }
        return false;
    }

    /**
     * Always true for the pay request, so MapiCallback's toast handling applies.
     */
    @Override
    public final boolean isShowToast() {
        return true;
    }
}

/*
 * Loads a trip's fee detail for a TripFeeDetailView. Each call sends one request through
 * MapiRequestDispatcher, and the result reaches the view through the two callbacks chained below.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailViewModel;

public final class TripPresenter<V extends TripFeeDetailView> extends BasePresenter<V> {
    static {
        ELibrary.getLibrary().i1("NzE2");
    }

    public TripPresenter(Context context) {
        super(context);
    }

    public final void showTip(String url, String text) {
    }

    /**
     * Asks the server for the order's fee structure; the answer reaches the view through the
     * callbacks.
     */
    public final void loadFeeDetail(String orderId, String cashCouponId) {
        // A fresh view model on each call, so separate loads never share one request.
        TripFeeDetailViewModel viewModel = new TripFeeDetailViewModel(mContext);
        viewModel.feeRequest.setOrderId(orderId);
        viewModel.feeRequest.setCashCouponId(cashCouponId);
        // The same view model goes to both callbacks, and the result callback is wrapped inside
        // the load callback.
        MapiRequestDispatcher.send(mContext, viewModel.feeRequest, new TripFeeDetailLoadCallback(viewModel, new TripFeeDetailResultCallback(this, viewModel)));
    }
}

/*
 * Turns the outcome of the order-doubt-type request into view updates for TripPresenter. onSuccess
 * shows the view model's type map as fee items and onFailure shows an error, each only while the
 * presenter still has a view.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;

public final class TripPresenterOrderDoubtListener implements OrderDoubtTypeViewModel.OrderDoubtTypeCallback {
    static {
        // Executed once per class load.
        ELibrary.getLibrary().i1("NzE4");
    }

    /**
     * Presenter and view model are set only by the constructor and never reassigned.
     */
    final TripPresenter presenter;
    final OrderDoubtTypeViewModel orderDoubtTypeViewModel;

    public TripPresenterOrderDoubtListener(TripPresenter presenter, OrderDoubtTypeViewModel orderDoubtTypeViewModel) {
        this.presenter = presenter;
        this.orderDoubtTypeViewModel = orderDoubtTypeViewModel;
    }

    @Override
    public final void onSuccess() {
        // OrderDoubtTypeRequestCallback stores abnorTypeMap before it calls onSuccess, so the map
        // read here is already filled, empty when the reply carried no types.
        if (presenter.getView() != null) {
            ((TripFeeDetailView) presenter.getView()).showFeeItems(orderDoubtTypeViewModel.abnorTypeMap);
        }
    }

    @Override
    public final void onFailure() {
        if (presenter.getView() != null) {
            ((TripFeeDetailView) presenter.getView()).showError();
        }
    }
}

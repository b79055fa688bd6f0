/*
 * Passes a finished TripFeeDetailViewModel result to the presenter's view. If a view is attached,
 * it receives the model's feeDetail and is then told to show loading.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.mapi.tripfeedetail.TripFeeDetailViewModel;

final class TripFeeDetailResultCallback implements TripFeeDetailViewModel.ResultCallback {
    final TripPresenter presenter;
    final TripFeeDetailViewModel viewModel;

    static {
        ELibrary.getLibrary().i1("NzIx");
    }

    TripFeeDetailResultCallback(TripPresenter presenter, TripFeeDetailViewModel viewModel) {
        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    /**
     * The view is read from the presenter when the result arrives, so a view detached in the
     * meantime is skipped.
     */
    @Override
    public final void onResult() {
        // The entry is stored first; showLoading then draws the fee page from it.
        if (presenter.getView() != null) {
            ((TripFeeDetailView) presenter.getView()).showTripFeeDetail(viewModel.feeDetail);
            ((TripFeeDetailView) presenter.getView()).showLoading();
        }
    }
}

/*
 * Receives the outcome of a UserDetailViewModel request made from checkout. On success it copies
 * the view model's detailEntry into the CheckoutActivity. On failure nothing changes, so if no
 * detail was stored, the next card tap calls loadUserDetail again.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;
import com.lorvalix.biz.mine.wallet.mapi.userdetail.UserDetailViewModel;

public final class CheckoutUserDetailListener implements UserDetailViewModel.DetailCallback {

    final CheckoutActivity activity;
    final UserDetailViewModel viewModel;

    public CheckoutUserDetailListener(CheckoutActivity activity, UserDetailViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess() {
        // Kept for the card button, which opens the card page with it.
        CheckoutActivity.setUserDetail(activity, viewModel.detailEntry);
    }

    @Override
    public final void onFailure() {
    }

    static {
        ELibrary.getLibrary().i1("Njcw");
    }

}

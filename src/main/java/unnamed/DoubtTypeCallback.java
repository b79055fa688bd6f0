/*
 * Finishes a doubt-type load started by DoubtTypeClickListener: on success it shows the activity's
 * abnormal-type dialog from the view model's abnorTypeMap, and on either outcome it clears the
 * activity's doubt-requesting flag so the next tap can load again.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;

/**
 * Receives the doubt-type load result and keeps the listener and view model that started that
 * load.
 */
final class DoubtTypeCallback implements OrderDoubtTypeViewModel.OrderDoubtTypeCallback {
    final OrderDoubtTypeViewModel model;
    final DoubtTypeClickListener parent;

    static {
        ELibrary.getLibrary().i1("Njg0");
    }

    DoubtTypeCallback(DoubtTypeClickListener parent, OrderDoubtTypeViewModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public final void onSuccess() {
        TripDetailActivity.showAbnormalDialog(parent.activity, model.abnorTypeMap);
        // Without this reset, later taps on the listener would never start another load.
        TripDetailActivity.setDoubtRequesting(parent.activity, false);
    }

    @Override
    public final void onFailure() {
        TripDetailActivity.setDoubtRequesting(parent.activity, false);
    }
}

package unnamed;

import com.edog.ELibrary;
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
    }

    @Override
    public final void onFailure() {
    }
}

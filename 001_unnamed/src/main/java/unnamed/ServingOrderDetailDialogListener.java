package unnamed;

import com.edog.ELibrary;
import com.lorvalix.homepage.mapi.mainpopup.ServingOrderEntry;

/**
 * Detail dialog handler for one serving order entry; presenter and entry are fixed, so each dialog
 * needs its own listener.
 */
final class ServingOrderDetailDialogListener extends DialogCallback {
    final ServingOrderPresenter presenter;
    final ServingOrderEntry entry;

    ServingOrderDetailDialogListener(ServingOrderPresenter paramServingOrderPresenter, ServingOrderEntry paramServingOrderEntry) {
        super();
        this.presenter = paramServingOrderPresenter;
        this.entry = paramServingOrderEntry;
    }

    @Override
    public final void onRightButtonClick(int i) {
    }

    @Override
    public final void onLeftButtonClick(int i) {
    }

    static {
        ELibrary.getLibrary().i1("OTYy");
    }
}

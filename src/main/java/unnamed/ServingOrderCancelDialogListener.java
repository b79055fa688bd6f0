/*
 * Dialog listener holding a ServingOrderPresenter. Both button handlers take no action, so a tap
 * neither clears isPopupShown nor reports the click.
 */
package unnamed;

import com.edog.ELibrary;

final class ServingOrderCancelDialogListener extends DialogCallback {
    final ServingOrderPresenter presenter;

    ServingOrderCancelDialogListener(ServingOrderPresenter paramServingOrderPresenter) {
        super();
        this.presenter = paramServingOrderPresenter;
    }

    @Override
    public final void onLeftButtonClick(int i) {
    }

    @Override
    public final void onRightButtonClick(int i) {
    }

    static {
        ELibrary.getLibrary().i1("OTYz");
    }
}

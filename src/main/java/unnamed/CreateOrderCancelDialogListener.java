/*
 * Dialog listener holding a CreateOrderPresenter. Both button handlers take no action, so a tap
 * leaves selectedIcon and confirmDialog as they were.
 */
package unnamed;

import com.edog.ELibrary;

final class CreateOrderCancelDialogListener extends DialogCallback {
    final CreateOrderPresenter presenter;

    CreateOrderCancelDialogListener(CreateOrderPresenter p) {
        super();
        this.presenter = p;
    }

    @Override
    public final void onLeftButtonClick(int i) {
    }

    @Override
    public final void onRightButtonClick(int i) {
    }

    static {
        ELibrary.getLibrary().i1("OTUy");
    }
}

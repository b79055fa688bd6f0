/*
 * Listener for the duplicate-order prompt that CreateOrderCallback shows. Its right button sends
 * selectedIcon's order again with the duplicate check off.
 */
package unnamed;

import com.edog.ELibrary;

final class CreateOrderRetryDialogListener extends DialogCallback {
    final CreateOrderPresenter presenter;

    CreateOrderRetryDialogListener(CreateOrderPresenter p) {
        super();
        this.presenter = p;
    }

    /**
     * The left button (cancel) takes no action.
     */
    @Override
    public final void onLeftButtonClick(int i) {
    }

    @Override
    public final void onRightButtonClick(int i) {
        // The user orders again although a like order is booked.
        CreateOrderPresenter.createOrder(presenter, presenter.selectedIcon, false);
    }

    static {
        ELibrary.getLibrary().i1("OTUx");
    }
}

package unnamed;

import com.edog.ELibrary;

/**
 * Confirm dialog button handler bound to one CreateOrderPresenter, fixed at construction.
 */
final class CreateOrderConfirmDialogListener extends DialogCallback {
    final CreateOrderPresenter presenter;

    CreateOrderConfirmDialogListener(CreateOrderPresenter p) {
        super();
        this.presenter = p;
    }

    @Override
    public final void onLeftButtonClick(int i) {
    }

    @Override
    public final void onRightButtonClick(int i) {
        // Confirmed: the icon's order is sent; the server may still refuse a duplicate.
        CreateOrderPresenter.createOrder(presenter, presenter.selectedIcon, true);
    }

    static {
        ELibrary.getLibrary().i1("OTUz");
    }
}

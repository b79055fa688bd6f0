package unnamed;

import com.edog.ELibrary;

/**
 * Dialog callback tied to one TCarDispatchPresenter, which is fixed once at construction.
 */
final class DispatchDialogClickListener
        extends DialogCallback {
    final TCarDispatchPresenter presenter;

    static {
        ELibrary.getLibrary().i1("Mg==");
    }

    DispatchDialogClickListener(TCarDispatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }

    @Override
    public final void onRightButtonClick(int which) {
    }
}

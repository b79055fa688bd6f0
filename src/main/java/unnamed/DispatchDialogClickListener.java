package unnamed;

import com.edog.ELibrary;

/**
 * Dialog callback tied to one DispatchPresenter3, which is fixed once at construction.
 */
final class DispatchDialogClickListener
        extends DialogCallback {
    final DispatchPresenter3 presenter;

    static {
        ELibrary.getLibrary().i1("Mg==");
    }

    DispatchDialogClickListener(DispatchPresenter3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLeftButtonClick(int which) {
    }

    @Override
    public final void onRightButtonClick(int which) {
    }
}

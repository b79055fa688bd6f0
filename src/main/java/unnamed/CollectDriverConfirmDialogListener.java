/*
 * Dialog callback holding one CollectDriverCallback, in which neither the left nor the right
 * button handler acts on any dialog id.
 */
package unnamed;

import com.edog.ELibrary;

final class CollectDriverConfirmDialogListener extends DialogCallback {

    final CollectDriverCallback callback;

    CollectDriverConfirmDialogListener(CollectDriverCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRightButtonClick(int dialogId) {
    }

    @Override
    public final void onLeftButtonClick(int dialogId) {
    }

    static {
        ELibrary.getLibrary().i1("Njgx");
    }

}

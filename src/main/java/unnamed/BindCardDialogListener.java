/*
 * Dialog callback holding one BindCardCallback; all three of its button handlers have empty
 * bodies, so pressing any button changes no state through this class.
 */
package unnamed;

import com.edog.ELibrary;

final class BindCardDialogListener extends DialogCallback {
    final BindCardCallback adapter;

    static {
        ELibrary.getLibrary().i1("Nzg3");
    }

    BindCardDialogListener(final BindCardCallback adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onButtonClick(final int n) {
    }

    @Override
    public final void onLeftButtonClick(final int n) {
    }

    @Override
    public final void onRightButtonClick(final int n) {
    }
}

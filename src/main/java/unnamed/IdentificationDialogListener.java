/*
 * A DialogCallback that keeps the MemberIdentificationCallback it was built with and does nothing
 * when a dialog button is clicked.
 */
package unnamed;

import com.edog.ELibrary;

final class IdentificationDialogListener extends DialogCallback {
    final MemberIdentificationCallback callback;

    static {
        ELibrary.getLibrary().i1("NzQw");
    }

    IdentificationDialogListener(MemberIdentificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onButtonClick(int which) {
    }
}

/*
 * Ties the shared number keyboard to a KeyboardEditText's focus. The field's helper is shown when
 * the field gains focus and hidden when it loses it.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {

    final KeyboardEditText keyboardEditText;

    public KeyboardFocusListener(KeyboardEditText keyboardEditText) {
        this.keyboardEditText = keyboardEditText;
    }

    static {
        ELibrary.getLibrary().i1("NTA1");
    }

    @Override
    /** The number keyboard shows while the field has focus. */
    public final void onFocusChange(View v, boolean hasFocus) {
        // The helper is looked up on each change, not stored in this listener.
        KeyboardHelper helper = KeyboardEditText.obtainHelper(keyboardEditText);
        if (hasFocus) {
            helper.show();
        } else {
            helper.hide();
        }
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;

/**
 * Touch listener bound to one KeyboardEditText, which it holds for the listener's lifetime.
 */
public final class KeyboardTouchListener implements View.OnTouchListener {

    final KeyboardEditText keyboardEditText;

    public KeyboardTouchListener(KeyboardEditText keyboardEditText) {
        this.keyboardEditText = keyboardEditText;
    }

    static {
        // Runs once, when the class is initialised.
        ELibrary.getLibrary().i1("NTA0");
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A touch brings up the number keyboard for this field; the field still takes the touch.
        KeyboardEditText.obtainHelper(keyboardEditText).show();
        return false;
    }
}

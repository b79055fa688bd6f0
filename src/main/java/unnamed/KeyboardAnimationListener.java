/*
 * An animation listener tied to a KeyboardEditText; all three callbacks are empty, so attaching it
 * does not change any animation.
 */
package unnamed;

import android.view.animation.Animation;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.utils.KeyboardEditText;

public final class KeyboardAnimationListener implements Animation.AnimationListener {

    final KeyboardEditText keyboardEditText;

    public KeyboardAnimationListener(KeyboardEditText keyboardEditText) {
        this.keyboardEditText = keyboardEditText;
    }

    static {
        ELibrary.getLibrary().i1("NTA2");
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}

/*
 * Gives KeyboardHelper the number keyboard and the keyboard, layout and cut line views from the
 * credit card screen. Each call looks its view up again, and getKeyboard builds a new Keyboard
 * from the number key layout every time.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * Supplies views for KeyboardHelper from the given screen. There is no middle view (null).
 */
public final class IdentificationKeyboardProvider implements KeyboardHelper.KeyboardViewProvider {
    final MyUserCreateCreditcard activity;

    static {
        ELibrary.getLibrary().i1("Nzkw");
    }

    public IdentificationKeyboardProvider(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final KeyboardView getKeyboardView() {
        // The cast assumes keyboard_view is a KeyboardView; a layout without that id gives null.
        return (KeyboardView) activity.findViewById(R.id.keyboard_view);
    }

    @Override
    public final View getTopView() {
        return activity.findViewById(R.id.keyboard_layout);
    }

    @Override
    public final View getBottomView() {
        return activity.findViewById(R.id.cutline_keyboard);
    }

    @Override
    public final View getMiddleView() {
        return null;
    }

    @Override
    public final Keyboard getKeyboard() {
        return new Keyboard(activity, R.layout.keybroad_number_layout);
    }
}

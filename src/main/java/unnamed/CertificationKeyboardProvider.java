/*
 * Hands KeyboardHelper the parts of the number keyboard on the certification screen: the
 * KeyboardView, the view above it, the view below it and a number Keyboard.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.vip.activity.CertificationInfoActivity;

/**
 * Supplies the keyboard and the views around it, all taken from one CertificationInfoActivity.
 */
public final class CertificationKeyboardProvider implements KeyboardHelper.KeyboardViewProvider {
    final CertificationInfoActivity activity;

    static {
        // Runs once on first class load, before any constructor.
        ELibrary.getLibrary().i1("NzM4");
    }

    public CertificationKeyboardProvider(CertificationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final KeyboardView getKeyboardView() {
        // The view is looked up on every call, so it reflects the activity's current content view;
        // findViewById gives null if the id is absent.
        return (KeyboardView) activity.findViewById(R.id.keyboard_view);
    }

    @Override
    public final View getTopView() {
        return activity.findViewById(R.id.keyboard_layout);
    }

    @Override
    public final View getMiddleView() {
        // Callers get no middle view.
        return null;
    }

    @Override
    public final View getBottomView() {
        return activity.findViewById(R.id.cutline_keyboard);
    }

    @Override
    public final Keyboard getKeyboard() {
        // A new Keyboard is inflated from the layout on each call rather than cached.
        return new Keyboard(activity, R.layout.keybroad_number_layout);
    }
}

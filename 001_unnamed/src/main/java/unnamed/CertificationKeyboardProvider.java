package unnamed;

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
        return null;
    }

    @Override
    public final View getPopupView() {
        return null;
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final View getRootView() {
        return null;
    }

    @Override
    public final Keyboard getKeyboard() {
        return null;
    }
}

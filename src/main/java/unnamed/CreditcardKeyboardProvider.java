/*
 * Supplies the keyboard parts for the create-creditcard screen through
 * KeyboardHelper.KeyboardViewProvider, but every getter returns null. It provides no keyboard
 * view, no keyboard, and no top, middle or bottom view. The screen reference is stored at
 * construction.
 */
package unnamed;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * 键盘View提供
 */
public final class CreditcardKeyboardProvider implements KeyboardHelper.KeyboardViewProvider {

    static {
        ELibrary.getLibrary().i1("Nzgy");
    }

    final MyUserCreateCreditcard creditcardActivity;

    /**
     * Constructor of CreditcardKeyboardProvider
     *
     * @param creditcard reference of MyUserCreateCreditcard
     */
    public CreditcardKeyboardProvider(final MyUserCreateCreditcard creditcard) {
        this.creditcardActivity = creditcard;
    }

    /**
     * 获取键盘视图
     *
     * @return KeyboardView
     * @see KeyboardHelper.KeyboardViewProvider#getKeyboardView()
     */
    @Override
    public final KeyboardView getKeyboardView() {
        // A caller receives null on each call; no view is created or cached here.
        return null;
    }

    @Override
    public final View getTopView() {
        return null;
    }

    @Override
    public final View getBottomView() {
        return null;
    }

    @Override
    public final View getMiddleView() {
        return null;
    }

    @Override
    public final Keyboard getKeyboard() {
        // Likewise null; no Keyboard layout is built.
        return null;
    }
}

/*
 * Holds the one keyboard setup shared across the app: the keyboard view, its layout, the EditText
 * receiving keys, three surrounding views, and a key listener that writes into that EditText.
 * Callers fill the public fields, then show, hide or query the view. show, hide and isShowing do
 * nothing or answer false while keyboardView is null.
 */
package unnamed;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.edog.ELibrary;

public final class KeyboardHelper {

    public static KeyboardHelper instance;

    public KeyboardView keyboardView;
    public KeyboardView.OnKeyboardActionListener keyboardActionListener;
    public Keyboard keyboard;
    public EditText editText;
    public View topView;
    public View middleView;
    public View bottomView;
    Animation.AnimationListener animationListener;

    static {
        ELibrary.getLibrary().i1("NTA3");
    }

    public interface KeyboardViewProvider {
        View getTopView();

        View getMiddleView();

        KeyboardView getKeyboardView();

        View getBottomView();

        Keyboard getKeyboard();
    }

    private KeyboardHelper() {
        // Created with the helper, so key presses always reach whatever editText holds at that
        // moment.
        keyboardActionListener = new KeyboardActionAdapter(this);
    }

    /**
     * Created lazily without locking, so calls are expected from one thread, such as the UI
     * thread.
     */
    public static KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        return instance;
    }

    public final void show() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    public final void hide() {
        if (keyboardView != null) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public final boolean isShowing() {
        return keyboardView != null && keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Needs keyboardView set; returns the {x, y} of its top-left corner on screen.
     */
    public final int[] getLocationOnScreen() {
        int[] location = new int[2];
        keyboardView.getLocationOnScreen(location);
        return location;
    }
}

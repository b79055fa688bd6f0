/*
 * Key listener for the shared KeyboardHelper's keyboard view. Each key press edits the helper's
 * current EditText directly, while swipes, text input, press and release events are ignored.
 */
package unnamed;

import android.inputmethodservice.KeyboardView;

import com.edog.ELibrary;

final class KeyboardActionAdapter implements KeyboardView.OnKeyboardActionListener {

    final KeyboardHelper keyboardHelper;

    KeyboardActionAdapter(KeyboardHelper keyboardHelper) {
        this.keyboardHelper = keyboardHelper;
    }

    static {
        ELibrary.getLibrary().i1("NTA4");
    }

    @Override
    public final void swipeUp() {}

    @Override
    public final void swipeRight() {}

    @Override
    public final void swipeLeft() {}

    @Override
    public final void swipeDown() {}

    @Override
    public final void onText(CharSequence text) {}

    @Override
    public final void onRelease(int primaryCode) {}

    @Override
    public final void onPress(int primaryCode) {}

    @Override
    /** A key goes into the field at its cursor; Delete removes the character before it. */
    public final void onKey(int primaryCode, int[] keyCodes) {
        android.widget.EditText editText = keyboardHelper.editText;
        // Keys arriving before any field is set are dropped.
        if (editText == null) {
            return;
        }
        android.text.Editable text = editText.getText();
        // getSelectionStart gives -1 when there is no selection; clamping to 0 then edits at the
        // start of the text.
        int cursor = Math.max(editText.getSelectionStart(), 0);
        if (primaryCode == android.inputmethodservice.Keyboard.KEYCODE_DELETE) {
            if (cursor > 0) {
                text.delete(cursor - 1, cursor);
            }
        } else {
            // The key code becomes a single char; e.g. a key whose code is '7' inserts "7" at the
            // selection start, and a selected range is not deleted first.
            text.insert(cursor, Character.toString((char) primaryCode));
        }
    }
}

/*
 * Focus listener for ChangePassengerFragment's text fields; when an EditText gains focus, it moves
 * the cursor to the end of the text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.ChangePassengerFragment;

public final class ChangePassengerFocusListenerB implements View.OnFocusChangeListener {
    final ChangePassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAwNg==");
    }

    public  ChangePassengerFocusListenerB(ChangePassengerFragment changePassengerFragment) {
        this.fragment = changePassengerFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The cursor goes after the text, ready to correct it.
        if (hasFocus && view instanceof EditText) {
            EditText edit = (EditText) view;
            // A length of 5 for "abcde" puts an empty selection after the last character; losing
            // focus, or a view that is not an EditText, changes nothing.
            edit.setSelection(edit.getText().length());
        }
    }
}

/*
 * TextWatcher that keeps an EditText's content at most 15 characters by cutting the excess after
 * each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.edog.ELibrary;

public class LengthLimitTextWatcher implements TextWatcher {
    private EditText editText;
    private int length;
    private boolean enabled;

    static {
        ELibrary.getLibrary().i1("MTc1");
    }

    public LengthLimitTextWatcher(EditText editText) {
        // Starts enabled and nothing here changes it, so the limit is always applied.
        this.enabled = true;
        this.editText = editText;
        // Fixed character limit; pasting 20 characters leaves the first 15.
        this.length = 15;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        // Text past the limit is cut off (this watcher hears its own cut once more, then stops).
        if (enabled && editable.length() > length) {
            editable.delete(length, editable.length());
        }
    }
}

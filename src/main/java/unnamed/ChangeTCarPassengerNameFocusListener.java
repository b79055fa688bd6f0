package unnamed;

import android.view.View;
import android.widget.EditText;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;

/**
 * Focus listener holding a ChangeTCarPassengerFragment; a field that gains focus puts the cursor
 * after its text.
 */
public final class ChangeTCarPassengerNameFocusListener implements View.OnFocusChangeListener {
    final ChangeTCarPassengerFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTg4");
    }

    public ChangeTCarPassengerNameFocusListener(ChangeTCarPassengerFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // The cursor goes after the text, ready to correct it.
        if (hasFocus && view instanceof EditText) {
            EditText edit = (EditText) view;
            edit.setSelection(edit.getText().length());
        }
    }
}

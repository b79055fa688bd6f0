package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;

/**
 * The card entry form of a card pay stage.
 */
public final class CardForm extends FormView {

    public CardForm(Context context, JSONArray descriptions, String prefix) {
        super(context, descriptions, null, prefix);
    }

    public final CardCheckResult checkCards() {
        return getCheckResult(true);
    }

    /** Hides the soft keyboard the form's fields opened. */
    public final void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}

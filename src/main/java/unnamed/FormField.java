package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.json.JSONObject;

/**
 * A pay form row the user types into. Its hint is "placeholder"; "type" "password" hides the text.
 * Typing is reported to listener; a read-only row is disabled and submits its preset value.
 */
public abstract class FormField extends BaseFormField implements FieldTypes {

    /** The field's text box. */
    public static class InputView extends EditText {
        public InputView(Context context) {
            super(context);
        }

        public final String getContent() {
            return getText().toString();
        }

        public final void setContent(String content) {
            setText(content);
        }

        public final void addFilter(InputFilter filter) {
            InputFilter[] old = getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = filter;
            setFilters(filters);
        }
    }

    /** Hears every change of a field's text. */
    public interface InputListener {
        void onTextInput(InputView input, String text);
    }

    protected final int index;
    protected final InputView input;
    protected final boolean disabled;
    public InputListener listener;

    public FormField(Context context, int index, JSONObject json, String prefix) {
        this(context, index, json, prefix, (byte) 0);
    }

    public FormField(Context context, int index, JSONObject json, String prefix, byte unused) {
        super(context, json, prefix);
        this.index = index;
        this.disabled = readOnly;
        input = new InputView(context);
        input.setSingleLine(true);
        input.setHint(JsonUtil.optString(json, "placeholder"));
        input.setText(getValue());
        if ("password".equals(JsonUtil.optString(json, "type"))) {
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        input.setEnabled(!disabled);
        input.addTextChangedListener(new EditTextWatcher(this));
        input.setOnEditorActionListener(new OnEditorActionHandler(this));
        container.addView(input, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Ends the event name of a first input into this field. */
    protected abstract String key();

    /** A new input clears the error shown on the field. */
    protected void onInputChanged(Editable text) {
        input.setError(null);
    }

    @Override
    public String text() {
        return disabled ? getValue() : input.getContent();
    }
}

package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.unionpay.mobile.android.views.order.AbstractMethod;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A pay form: one row per JSON field description, by "type": "cardNO" a card number, "mobile" the
 * bound phone, "label" a read-only row, anything else a text box.
 */
public class FormView extends LinearLayout {

    /** Outcome of checking a form: when valid, value holds the fields as "name":"text" pairs;
     * otherwise the message of the first invalid field. */
    public static final class CardCheckResult {
        public final boolean valid;
        public final String value;

        CardCheckResult(boolean valid, String value) {
            this.valid = valid;
            this.value = value;
        }

        public final boolean isValid() {
            return valid;
        }
    }

    public final ArrayList<BaseFormField> fields = new ArrayList<BaseFormField>();

    public FormView(Context context, JSONArray descriptions, AbstractMethod method, String prefix) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; descriptions != null && i < descriptions.length(); i++) {
            JSONObject json = descriptions.optJSONObject(i);
            if (json == null) {
                continue;
            }
            String type = JsonUtil.optString(json, "type");
            BaseFormField field;
            if ("cardNO".equals(type)) {
                field = new CardInputField(context, i, json, prefix);
            } else if ("mobile".equals(type)) {
                field = new PhoneField(context, json, prefix);
            } else if ("label".equals(type)) {
                field = new ReadOnlyFormItem(context, i, json, prefix);
            } else {
                field = new PhoneInputField(context, i, json, prefix);
            }
            fields.add(field);
            addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public static BaseFormField findField(List<BaseFormField> fields, String name) {
        for (BaseFormField field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /** Checks every field in order; with showError the first invalid one shows its "tip". */
    public final CardCheckResult getCheckResult(boolean showError) {
        StringBuilder value = new StringBuilder();
        for (BaseFormField field : fields) {
            if (!field.isValid()) {
                String tip = JsonUtil.optString(field.json, "tip");
                String message = TextUtils.isEmpty(tip) ? field.getTitle() : tip;
                if (showError && field instanceof FormField) {
                    ((FormField) field).input.setError(message);
                }
                return new CardCheckResult(false, message);
            }
            // Label rows have no text; a read-only input row submits its preset value.
            if (field.text() == null) {
                continue;
            }
            if (value.length() > 0) {
                value.append(',');
            }
            value.append(JSONObject.quote(field.getName())).append(':').append(JSONObject.quote(field.text()));
        }
        return new CardCheckResult(true, value.toString());
    }

    public final boolean isComplete() {
        for (BaseFormField field : fields) {
            if (!field.isInputComplete()) {
                return false;
            }
        }
        return true;
    }

    /** Stops reporting typing, once the form leaves the screen. */
    public final void cleanup() {
        for (BaseFormField field : fields) {
            if (field instanceof FormField) {
                ((FormField) field).listener = null;
            }
        }
    }
}

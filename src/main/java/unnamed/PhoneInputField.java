/*
 * Input field that is valid when it is disabled or when its text is not empty; its key() is
 * "_input_name".
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class PhoneInputField extends FormField {

	@Override
	public final boolean isValid() {
		return disabled || text().length() != 0;
	}

	public PhoneInputField(Context context, int i,
			JSONObject jsonobject, String s) {
		super(context, i, jsonobject, s);
	}

	@Override
	protected final String key() {
		return "_input_name";
	}
}

/*
 * Relays edits of a FormField's input in three steps. It logs an event when a focused, empty field
 * gets its first change, passes each change to the field's listener, and then calls the field's
 * onInputChanged.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {

	EditTextWatcher(FormField fieldItem) {
		this.owner = fieldItem;
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.onInputChanged(s);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (owner.input.hasFocus() && TextUtils.isEmpty(owner.input.getContent())) {
			owner.trackEvent(owner.context, ((FieldTypes) owner).prefix + owner.key());
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (owner.listener != null) {
			owner.listener.onTextInput(owner.input, s.toString());
		}
	}

	final FormField owner;
}

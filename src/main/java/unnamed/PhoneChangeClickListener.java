/*
 * On a click, if the PhoneField has a callback, logs a change-phone event under the field's prefix
 * and hands the field's phone number to that callback. Without a callback, nothing happens.
 */
package unnamed;

import android.view.View;

final class PhoneChangeClickListener implements View.OnClickListener {

	PhoneChangeClickListener(PhoneField formfielditem) {
		this.owner = formfielditem;
	}

	@Override
	public final void onClick(View v) {
		if (owner.callback != null) {
			owner.trackEvent(owner.context, ((FieldTypes) owner).prefix
					+ "_change_phoneNO");
			owner.callback.onChangePhone(owner.phoneNumber);
		}
	}

	final PhoneField owner;
}

/*
 * Keeps the manager, contact name and phone number it was built with, for use as a three-option
 * call listener. Each of the three option callbacks does nothing when called.
 */
package unnamed;

import com.edog.ELibrary;

final class CallPhoneActionListener implements CallPhoneListener {
	final CallPhoneManager manager;
	final String name;
	final String phone;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDEx");
	}

	CallPhoneActionListener(CallPhoneManager manager, String name, String phone) {
		this.manager = manager;
		this.name = name;
		this.phone = phone;
	}

	@Override
	public final void onFirstOption() {
	}

	@Override
	public final void onSecondOption() {
	}

	@Override
	public final void onThirdOption() {
	}
}

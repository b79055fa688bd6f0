/*
 * A two-button dialog callback that keeps the manager and phone number it was built with. Neither
 * button handler uses its index argument or changes any state.
 */
package unnamed;

import com.edog.ELibrary;

final class CallPhoneDialogListener extends DialogCallback {
	final CallPhoneManager manager;
	final String phone;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDEy");
	}

	CallPhoneDialogListener(CallPhoneManager manager, String phone) {
		this.manager = manager;
		this.phone = phone;
	}

	@Override
	public final void onLeftButtonClick(int paramInt) {
	}

	@Override
	public final void onRightButtonClick(int paramInt) {
	}
}

package unnamed;

import com.edog.ELibrary;

final class CallPhoneDialogListener extends DialogCallback {
	final CallPhoneManager manager;
	final String phone;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDEy");
	}

	/**
	 * The phone number is fixed when this dialog listener is created and cannot change afterwards.
	 */
	CallPhoneDialogListener(CallPhoneManager paramCallPhoneManager, String paramString) {
		this.manager = paramCallPhoneManager;
		this.phone = paramString;
	}

	@Override
	public final void onLeftButtonClick(int paramInt) {
	}

	@Override
	public final void onRightButtonClick(int paramInt) {
	}
}

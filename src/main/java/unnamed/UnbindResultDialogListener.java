package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout.UnbindResponse;

/**
 * Button callback for the dialog shown after an unbind: the right button and onButtonClick both
 * close the detail screen, and the left button does nothing.
 */
public final class UnbindResultDialogListener extends DialogCallback {
	static {
		ELibrary.getLibrary().i1("NTM5");
	}

	final FamilyAccountDetailActivity activity;

	/**
	 * The unbind response is held together with the activity it belongs to.
	 */
	final UnbindResponse response;

	public UnbindResultDialogListener(FamilyAccountDetailActivity activity, UnbindResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void onLeftButtonClick(int which) {
	}

	@Override
	public final void onRightButtonClick(int which) {
		// Forwarding makes the right button end the screen exactly as onButtonClick does.
		onButtonClick(which);
	}

	@Override
	public final void onButtonClick(int which) {
		// The account is gone: the detail closes with RESULT_OK, so the list reloads.
		activity.setResult(android.app.Activity.RESULT_OK);
		activity.finish();
	}
}

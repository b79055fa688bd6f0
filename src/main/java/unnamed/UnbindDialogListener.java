/*
 * Confirmation callback for the unbind dialog built by FamilyAccountUnbindClickListener: only the
 * right button, the one labeled sure, calls FamilyAccountDetailActivity.unbind.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;

public final class UnbindDialogListener extends DialogCallback {
	static {
		ELibrary.getLibrary().i1("NTM3");
	}

	final FamilyAccountDetailActivity activity;

	UnbindDialogListener(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftButtonClick(int which) {
		// "Wait": the dialog closes and nothing is sent.
	}

	@Override
	public final void onRightButtonClick(int which) {
		// unbind is called statically with the held activity as its argument.
		FamilyAccountDetailActivity.unbind(activity);
	}
}

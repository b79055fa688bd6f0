/*
 * A dialog callback tied to the add-family-account screen; both its left and right button handlers
 * are empty, so neither button runs any code here.
 */
package unnamed;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;

public final class FamilyAccountAddDialogListener extends DialogCallback {
	final FamilyAccountAddActivity activity;

	public FamilyAccountAddDialogListener(FamilyAccountAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftButtonClick(int which) {
	}

	@Override
	public final void onRightButtonClick(int which) {
	}
}

/*
 * Click handler on the detail screen that asks before unbinding a family account. Once the detail
 * response is loaded, it builds a two-button dialog whose message depends on the account's
 * visAddr. The buttons are labeled wait and sure, and UnbindDialogListener runs the unbind only
 * from the right button.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountUnbindClickListener implements View.OnClickListener {

	private final static JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountDetailActivity.java", FamilyAccountUnbindClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity$2", "android.view.View", "v", "", "void"), 114);
	}

	final FamilyAccountDetailActivity activity;

	public FamilyAccountUnbindClickListener(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		try {
			// Without a loaded detail response, no dialog is shown and the click is only tracked.
			if (this.activity.detailResponse != null) {
				// The message is chosen by visAddr: 0 picks unbind_tip2, while 1 or any other
				// value picks unbind_tip1.
				String source = this.activity.detailResponse.getVisAddr().intValue() == 0
						? this.activity.getString(R.string.family_account_unbind_tip2)
						: this.activity.getString(R.string.family_account_unbind_tip1);

				DialogBuilder dialog = DialogBuilder.createTwoButtons(source, this.activity.getString(R.string.family_account_unbind_wait), this.activity.getString(R.string.family_account_unbind_sure));
				ChoiceDialogBuilder dialogBuilder = new ChoiceDialogBuilder();
				// The dialog is built on the activity's context field, with UnbindDialogListener
				// handling its buttons.
				dialogBuilder.createDialog(this.activity.context, dialog, new UnbindDialogListener(this.activity));
			}
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

}

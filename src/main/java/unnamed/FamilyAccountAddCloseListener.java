/*
 * Closes the add-family-account screen with RESULT_OK when its close view is clicked, and reports
 * each click to ClickTrackAspect. The static block builds the onClick join-point description once
 * per class, and each click wraps it with this listener and the clicked view into a fresh
 * JoinPoint.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountAddCloseListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountAddActivity.java", FamilyAccountAddCloseListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity$1", "android.view.View", "v", "", "void"), 68);
	}

	final FamilyAccountAddActivity activity;

	public FamilyAccountAddCloseListener(FamilyAccountAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The JoinPoint carries this listener as both this and target, plus the clicked view as
		// the argument.
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		// The tracking call sits in finally, so it runs even if setResult or finish throws.
		try {
			// setResult must come before finish, or the caller never receives RESULT_OK.
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}
	}

}

/*
 * Click handler on the family-account detail screen that runs the activity's saveName step, then
 * reports the click to ClickTrackAspect. EditNameCallback runs that same saveName step after a
 * rename succeeds. By then the name equals the saved one, so there it only leaves edit mode.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountDetailActionListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	final FamilyAccountDetailActivity activity;

	static {
		Factory factory = new Factory("FamilyAccountDetailActivity.java", FamilyAccountDetailActionListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity$1", "android.view.View", "v", "", "void"), 105);
	}

	public FamilyAccountDetailActionListener(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		// The save step runs inside try, so the click is tracked in finally whether it succeeds or
		// throws.
		try {
			FamilyAccountDetailActivity.saveName(this.activity);
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}

}

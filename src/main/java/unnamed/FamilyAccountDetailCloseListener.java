/*
 * Closes the family-account detail screen with RESULT_OK and reports the click to
 * ClickTrackAspect. FamilyAccountItemClickListener opened this screen with request code 10103, so
 * the list screen that started it receives this result under that code.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountDetailCloseListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	final FamilyAccountDetailActivity activity;

	static {
		Factory factory = new Factory("FamilyAccountDetailActivity.java", FamilyAccountDetailCloseListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity$3", "android.view.View", "v", "", "void"), 128);
	}

	public FamilyAccountDetailCloseListener(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		// finally makes sure the click is tracked even if setResult or finish throws.
		try {
			// RESULT_OK has to be set before finish to be delivered to the caller.
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}

}

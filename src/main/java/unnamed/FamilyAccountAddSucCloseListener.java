/*
 * Closes the add-success screen with RESULT_OK from its close view, then reports the click to
 * ClickTrackAspect. The add screen opened this screen with request code 10104, so that is the
 * request under which it gets this result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountAddSucCloseListener implements View.OnClickListener {

	private static final JoinPoint.StaticPart onClickJoinPoint;

	final FamilyAccountAddSucActivity activity;

	static {
		Factory factory = new Factory("FamilyAccountAddSucActivity.java", FamilyAccountAddSucCloseListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity$1", "android.view.View", "v", "", "void"), 48);
	}

	public FamilyAccountAddSucCloseListener(FamilyAccountAddSucActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A JoinPoint is built for each click from the static part made once in the class
		// initializer.
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		// finally keeps the click tracking running even when finishing the screen fails.
		try {
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}
}

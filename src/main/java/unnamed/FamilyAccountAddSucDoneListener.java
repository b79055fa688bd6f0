/*
 * Ends the add-success screen with RESULT_OK from its done view, the same way the close listener
 * does. The add screen opened it with request code 10104, so it gets the result under that code.
 * After either path, the click goes to ClickTrackAspect.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FamilyAccountAddSucDoneListener implements View.OnClickListener {

	final FamilyAccountAddSucActivity activity;

	private static final JoinPoint.StaticPart onClickJoinPoint;

	static {
		Factory factory = new Factory("FamilyAccountAddSucActivity.java", FamilyAccountAddSucDoneListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddSucActivity$2", "android.view.View", "v", "", "void"), 59);
	}

	public FamilyAccountAddSucDoneListener(FamilyAccountAddSucActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The join point pairs the static onClick description with this listener and the clicked
		// view.
		JoinPoint factory = Factory.makeJP(onClickJoinPoint, this, this, view);

		try {
			// The result is set before finish so that it reaches the caller.
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		} finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(factory);
		}

	}
}

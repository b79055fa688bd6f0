/*
 * Click handler that closes the PushMessageActivity with RESULT_OK and reports every click to
 * ClickTrackAspect.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CloseActivityListener implements View.OnClickListener {
	/**
	 * Built once for the class: it describes onClick, so each click's JoinPoint can name that
	 * method to the tracker.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final PushMessageActivity activity;

	public CloseActivityListener(PushMessageActivity activity) {
		this.activity = activity;
	}
	
	static {
		Factory class_JoinPointFactory = new Factory("PushMessageActivity.java", CloseActivityListener.class);
		ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.activity.PushMessageActivity$3", "android.view.View", "arg0", "", "void"), 83);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0, this, this, view);
  try { 
			// The result is set before finish, so whichever activity started this screen receives
			// RESULT_OK.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		finally {
		  // The finally block reports the click even when setResult or finish throws.
		  ClickTrackAspect.getInstance();
		  ClickTrackAspect.trackClick(joinPoint);
		}
	}
}

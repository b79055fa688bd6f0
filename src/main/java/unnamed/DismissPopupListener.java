/*
 * Click handler on PushMessageActivity that turns off the list controller's loading state and
 * reports the click to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissPopupListener implements View.OnClickListener {
	/**
	 * Static join point part, made once for the class and passed with each click.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final PushMessageActivity activity;

	public DismissPopupListener(PushMessageActivity activity) {
		this.activity = activity;
	}

	static {
		Factory class_JoinPointFactory = new Factory("PushMessageActivity.java", DismissPopupListener.class);
		ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.activity.PushMessageActivity$1", "android.view.View", "arg0", "", "void"), 53);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(DismissPopupListener.ajc$tjp_0, this, this, view);
		try {
			// The controller may be null; in that case the click is only tracked.
			if (PushMessageActivity.getListController(activity) != null) {
				PushMessageActivity.getListController(activity).setLoading(false);
			}
		} finally {
			// Runs in finally, so the click is tracked even if setLoading throws.
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}
}

/*
 * Opens the user preference screen from the send-message activity and reports each click to
 * ClickTrackAspect; the static block builds the join point description once per class, and every
 * click reuses it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OpenPreferenceClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart onClickJoinPoint;
	final SendMessageToDriverActivity activity;

	@Override
	public void onClick(View view) {
		// A new join point is made for each click from the shared static part, carrying this
		// listener and the clicked view.
		JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
		try {
			// The preference screen starts only when AppUtils.isDebugMode returns false, and its
			// result comes back to the activity under request code 1008.
			if (!AppUtils.isDebugMode()) {
				Intent intent = new Intent(this.activity.context,
						UserPreferenceActivity.class);
				this.activity.startActivityForResult(intent, 1008);
			}
		} finally {
			// woven click tracking runs after every click
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}

	public OpenPreferenceClickListener(SendMessageToDriverActivity activity) {
		this.activity = activity;
	}

	static {
		Factory factory = new Factory(
				"SendMessageToDriverActivity.java",
				OpenPreferenceClickListener.class);
		onClickJoinPoint = factory
				.makeSJP("method-execution",
						factory.makeMethodSig(
								"1",
								"onClick",
								"com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity$7",
								"android.view.View", "v", "", "void"), 544);
	}

}

/*
 * Opens PartyTripListActivity from the trip list when tapped, but only when AppUtils.isDebugMode()
 * returns false. In debug mode the tap only reaches the click tracking in the finally block.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PartyTripOpenClickListener implements android.view.View.OnClickListener {

	final TripListActivity activity;

	public PartyTripOpenClickListener(TripListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			if (!AppUtils.isDebugMode()) {
				Intent intent = new Intent(activity.context,
						PartyTripListActivity.class);
				// startActivity runs inside the try, so the click is still tracked if launching
				// fails.
				activity.startActivity(intent);
			}
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	private static final JoinPoint.StaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
		Factory joinPointFactory = new Factory(
				"TripListActivity.java", PartyTripOpenClickListener.class);
		// The tracked signature names an inner class of TripListActivity, so the click is reported
		// under that class rather than this one.
		onClickStaticPart = joinPointFactory
				.makeSJP(
						"method-execution",
						joinPointFactory
								.makeMethodSig(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.activity.TripListActivity$8",
										"android.view.View", "v", "", "void"),
						395);
	}
}

package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripMapActivity;

/**
 * Closes the trip map screen.
 */
public class TripMapCloseClickListener implements android.view.View.OnClickListener {

	final TripMapActivity activity;

	public TripMapCloseClickListener(TripMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TrackJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
		try {
			// finish() only asks the activity to close, so the tracking in finally still runs on
			// this listener afterwards.
			activity.finish();
		} finally {
			TrackAspect.aspectOf();
			TrackAspect.afterClick(joinPoint);
		}
	}

	private static final TrackJoinPoint.JoinPointStaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
		JoinPointFactory joinPointFactory = new JoinPointFactory(
				"TripMapActivity.java", TripMapCloseClickListener.class);
		onClickStaticPart = joinPointFactory
				.makeStaticPart(
						"method-execution",
						joinPointFactory
								.makeSignature(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.activity.TripMapActivity$1",
										"android.view.View", "v", "", "void"),
						72);
	}
}

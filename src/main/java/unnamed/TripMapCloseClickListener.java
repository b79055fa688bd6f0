/*
 * Closes the trip map screen when tapped by finishing its activity, then records the click.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripMapActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripMapCloseClickListener implements android.view.View.OnClickListener {

	final TripMapActivity activity;

	public TripMapCloseClickListener(TripMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			// finish is inside the try, so the click is tracked even if it throws.
			activity.finish();
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	private static final JoinPoint.StaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
		Factory joinPointFactory = new Factory(
				"TripMapActivity.java", TripMapCloseClickListener.class);
		// The recorded signature names TripMapActivity$1 with a parameter called v, so tracking
		// reports the click under that inner class rather than this one.
		onClickStaticPart = joinPointFactory
				.makeSJP(
						"method-execution",
						joinPointFactory
								.makeMethodSig(
										"1",
										"onClick",
										"com.lorvalix.biz.mine.trip.activity.TripMapActivity$1",
										"android.view.View", "v", "", "void"),
						72);
	}
}

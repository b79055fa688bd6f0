/*
 * Click listener that opens the trip's more fragment on TripDetailActivity. It then reports the
 * click to ClickTrackAspect through an AspectJ join point, whose static part is built once when
 * the class loads.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripDetailActionListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripDetailActivity activity;

    static {
        Factory factory = new Factory("TripDetailActivity.java", TripDetailActionListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripDetailActivity$4", "android.view.View", "v", "", "void"), 273);
    }

    public TripDetailActionListener(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            TripDetailActivity.showTripMoreFragment(this.activity);
        } finally {
            // Runs in finally, so the click is reported even if opening the fragment throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

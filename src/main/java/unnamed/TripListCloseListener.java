/*
 * Close button listener for TripListActivity. It sets the result to OK and finishes the activity,
 * then reports the click to ClickTrackAspect through an AspectJ join point.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripListCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripListActivity activity;

    static {
        Factory factory = new Factory("TripListActivity.java", TripListCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$2", "android.view.View", "v", "", "void"), 141);
    }

    public TripListCloseListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            // Set before finish so that RESULT_OK reaches the caller.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } finally {
            // In finally, so the click is reported even if finishing throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

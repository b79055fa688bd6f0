/*
 * Close button listener for TripDetailActivity. It runs returnHome, marks the result as OK and
 * finishes the activity, then reports the click to ClickTrackAspect from a finally block.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripDetailCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripDetailActivity activity;

    static {
        Factory factory = new Factory("TripDetailActivity.java", TripDetailCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripDetailActivity$2", "android.view.View", "v", "", "void"), 196);
    }

    public TripDetailCloseListener(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Made before the try so the finally block can report it.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            TripDetailActivity.returnHome(this.activity);
            // The result is set before finish so that RESULT_OK reaches the caller; a result set
            // after finish would not reach it.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

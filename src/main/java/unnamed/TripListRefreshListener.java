/*
 * Refreshes TripListActivity's trip list with false when clicked, without touching the filter
 * type, and reports the click to ClickTrackAspect from the finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripListRefreshListener implements View.OnClickListener {
    /**
     * Created once in the static block and reused for every click on this listener.
     */
    private static final JoinPoint.StaticPart staticPart;
    final TripListActivity activity;

    static {
        Factory factory = new Factory("TripListActivity.java", TripListRefreshListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$1", "android.view.View", "arg0", "", "void"), 134);
    }

    public TripListRefreshListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View arg0) {
        // Made before the try so the finally block can report the click even if the refresh
        // throws.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, arg0);
        try {
            // Passes false, unlike the filter listeners, which pass true after changing the filter
            // type.
            TripListActivity.getTripList(this.activity).refresh(false);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

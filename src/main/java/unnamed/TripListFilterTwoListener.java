/*
 * Switches TripListActivity's trip list to filter type 2 when clicked: the type is stored,
 * onFilterChanged runs, and the list refreshes with true, matching the type 1 and type 3
 * listeners. Each click reaches ClickTrackAspect from the finally block, even if a step fails.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripListFilterTwoListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripListActivity activity;

    static {
        Factory factory = new Factory("TripListActivity.java", TripListFilterTwoListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$3", "android.view.View", "v", "", "void"), 170);
    }

    public TripListFilterTwoListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Made before the try so the join point exists for the finally block whatever happens
        // inside.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            // Type 2 is stored first so onFilterChanged and the refresh both see it; refresh(true)
            // differs from the plain refresh button.
            TripListActivity.setFilterType(this.activity, 2);
            TripListActivity.onFilterChanged(this.activity);
            TripListActivity.getTripList(this.activity).refresh(true);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

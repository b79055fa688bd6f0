package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;

public class TripListFilterOneListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripListActivity activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("TripListActivity.java", TripListFilterOneListener.class);
        staticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$4", "android.view.View", "v", "", "void"), 184);
    }

    public TripListFilterOneListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
        try {
            // Type 1 is stored first so onFilterChanged and the refresh both see it; refresh(true)
            // differs from the plain refresh button.
            TripListActivity.setFilterType(this.activity, 1);
            TripListActivity.onFilterChanged(this.activity);
            TripListActivity.getTripList(this.activity).refresh(true);
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

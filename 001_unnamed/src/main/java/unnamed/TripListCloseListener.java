package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;

/**
 * Closes the trip list without any other work besides tracking the click.
 */
public class TripListCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripListActivity activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("TripListActivity.java", TripListCloseListener.class);
        staticPart = factory.makeStaticPart("method-execution", factory.makeMethodSignature("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripListActivity$2", "android.view.View", "v", "", "void"), 141);
    }

    public TripListCloseListener(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, v);
        try {
            // -1 is Activity.RESULT_OK; set before finish() so it is the result the caller
            // receives.
            this.activity.setResult(-1);
            this.activity.finish();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListAllReadRequest;

/**
 * Sends the mark-all-read request for the trip list.
 */
public class MarkAllReadClickListener implements android.view.View.OnClickListener {

    final TripListActivity activity;

    public MarkAllReadClickListener(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TrackJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        try {
            // Every click builds and sends a fresh request, so repeated taps send repeated
            // requests. The reply goes to MarkAllReadCallback, which keeps this listener as its
            // owner.
            TripListAllReadRequest request = new TripListAllReadRequest();
            MapiRequestDispatcher.send(activity.context, request, new MarkAllReadCallback(this));
        } finally {
            // Tracking runs after the send call returns or throws.
            TrackAspect.aspectOf();
            TrackAspect.afterClick(joinPoint);
        }
    }

    private static final TrackJoinPoint.JoinPointStaticPart onClickStaticPart;
    // Builds the static join point info used to track onClick.
    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory(
                "TripListActivity.java", MarkAllReadClickListener.class);
        onClickStaticPart = joinPointFactory
                .makeStaticPart(
                        "method-execution",
                        joinPointFactory
                                .makeSignature(
                                        "1",
                                        "onClick",
                                        "com.lorvalix.biz.mine.trip.activity.TripListActivity$9",
                                        "android.view.View", "v", "", "void"),
                        418);
    }
}

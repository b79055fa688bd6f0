/*
 * Sends a TripListAllReadRequest when its view is tapped. The reply goes to MarkAllReadCallback,
 * which refreshes the activity's trip list on success. The click is tracked after the request is
 * handed off, whether or not sending throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.triplist.TripListAllReadRequest;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarkAllReadClickListener implements android.view.View.OnClickListener {

    /**
     * Read by MarkAllReadCallback through owner.activity to find the list to refresh.
     */
    final TripListActivity activity;

    public MarkAllReadClickListener(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            TripListAllReadRequest request = new TripListAllReadRequest();
            // Each tap builds a new request and a new callback, so repeated taps send repeated
            // requests and each successful reply refreshes the list again.
            MapiRequestDispatcher.send(activity.context, request, new MarkAllReadCallback(this));
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }

    private static final JoinPoint.StaticPart onClickStaticPart;
    // Builds the static join point info used to track onClick.
    static {
        Factory joinPointFactory = new Factory(
                "TripListActivity.java", MarkAllReadClickListener.class);
        onClickStaticPart = joinPointFactory
                .makeSJP(
                        "method-execution",
                        joinPointFactory
                                .makeMethodSig(
                                        "1",
                                        "onClick",
                                        "com.lorvalix.biz.mine.trip.activity.TripListActivity$9",
                                        "android.view.View", "v", "", "void"),
                        418);
    }
}

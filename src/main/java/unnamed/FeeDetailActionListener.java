/*
 * Handles a click in TripFeeDetailActivity by loading its coupon list, unless the app runs in
 * debug mode; either way the click is reported to ClickTrackAspect from the finally block, so
 * tracking happens even if loading throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeeDetailActionListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripFeeDetailActivity activity;

    static {
        Factory factory = new Factory("TripFeeDetailActivity.java", FeeDetailActionListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity$5", "android.view.View", "v", "", "void"), 511);
    }

    public FeeDetailActionListener(TripFeeDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        // The join point is created before the try block so the finally block always has it to
        // report.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            // The action runs only outside debug mode; in debug mode the click is still tracked
            // but does nothing else.
            if (!AppUtils.isDebugMode()) {
                TripFeeDetailActivity.loadCouponList(this.activity);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

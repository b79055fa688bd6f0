/*
 * Handles a click on TripDetailActivity: it logs a wallet-service event when the order needs
 * payment, then starts at most one doubt-type load at a time, guarded by the activity's
 * doubt-requesting flag that DoubtTypeCallback clears when the load ends. Each click is also
 * reported to ClickTrackAspect through a join point.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DoubtTypeClickListener implements View.OnClickListener {
    /**
     * Describes this onClick method for click tracking; built once in the static block and reused
     * for every click.
     */
    private static final JoinPoint.StaticPart staticPart;
    final TripDetailActivity activity;

    static {
        Factory factory = new Factory("TripDetailActivity.java", DoubtTypeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripDetailActivity$3", "android.view.View", "v", "", "void"), 220);
    }

    public DoubtTypeClickListener(TripDetailActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
        try {
            // This event is tracked on every tap in pending-payment status, even when a request is
            // already running.
            if (TripDetailActivity.isNeedPay(this.activity)) {
                ServiceLocator.getWalletService().trackEvent(this.activity.context, "XCDZF_yyy");
            }
            // The flag is set before loading, so later taps skip the load while it stays true.
            if (!TripDetailActivity.isDoubtRequesting(this.activity)) {
                TripDetailActivity.setDoubtRequesting(this.activity, true);
                final OrderDoubtTypeViewModel model = new OrderDoubtTypeViewModel(this.activity.context);
                // The callback gets this listener and the same model, so it can reach the activity
                // and read the loaded abnorTypeMap.
                model.loadTypes(new DoubtTypeCallback(this, model));
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

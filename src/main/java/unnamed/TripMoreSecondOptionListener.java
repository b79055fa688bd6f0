/*
 * Second option of the trip more fragment. For a MoreActionListener host, it may first send an
 * XCDZF_scsj event through the wallet service, then calls onCollectDriversClick. The click is
 * tracked in every case.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripMoreSecondOptionListener implements View.OnClickListener {
    final TripMoreFragment tripMoreFragment;

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("TripMoreFragment.java", TripMoreSecondOptionListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TripMoreFragment$2", "android.view.View", "v", "", "void"), 111);
    }

    public TripMoreSecondOptionListener(TripMoreFragment moreFragment) {
        this.tripMoreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // getOrderDetail must return non-null here; otherwise reading status throws, the host
            // is not called, and only tracking runs.
            if (tripMoreFragment.getActivity() instanceof TripMoreFragment.MoreActionListener) {
                // the event is only tracked for these order statuses
                if (TripMoreFragment.getOrderDetail(tripMoreFragment).status == 3210 || TripMoreFragment.getOrderDetail(tripMoreFragment).status == 3211 ||
                        TripMoreFragment.getOrderDetail(tripMoreFragment).status == 3220 || TripMoreFragment.getOrderDetail(tripMoreFragment).status == 3221) {
                    // Sent before the host's callback, so the event goes out even if
                    // onCollectDriversClick throws. Example: status 3200 sends nothing, but the
                    // host is still called.
                    ServiceLocator.getWalletService().trackEvent(tripMoreFragment.getActivity(), "XCDZF_scsj");
                }
                ((TripMoreFragment.MoreActionListener) tripMoreFragment.getActivity()).onCollectDriversClick();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

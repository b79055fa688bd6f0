/*
 * Forwards a click on the fourth option of the trip "more" panel to the host activity as a
 * complaint request. Each click is also reported to ClickTrackAspect under the signature built
 * when the class loads.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripMoreFourthOptionListener implements View.OnClickListener {
    final TripMoreFragment tripMoreFragment;

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("TripMoreFragment.java", TripMoreFourthOptionListener.class);
        // Built once per class load and shared by every click. It names TripMoreFragment$4 as the
        // reported method, not this listener.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TripMoreFragment$4", "android.view.View", "v", "", "void"), 162);
    }

    public TripMoreFourthOptionListener(TripMoreFragment moreFragment) {
        this.tripMoreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // Made before the try block, so the finally block always has a join point to report.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // Only a MoreActionListener host gets onComplaintClick; a detached fragment or any
            // other host is ignored apart from tracking.
            if (tripMoreFragment.getActivity() instanceof TripMoreFragment.MoreActionListener) {
                ((TripMoreFragment.MoreActionListener) tripMoreFragment.getActivity()).onComplaintClick();
            }
        } finally {
            // Runs even if the host callback throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}

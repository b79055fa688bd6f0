/*
 * Third option of the trip more fragment: it forwards the click to the host's onOneBackClick when
 * the host implements MoreActionListener, and records every click with ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripMoreThirdOptionListener implements View.OnClickListener {
    final TripMoreFragment tripMoreFragment;

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("TripMoreFragment.java", TripMoreThirdOptionListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TripMoreFragment$3", "android.view.View", "v", "", "void"), 140);
    }

    public TripMoreThirdOptionListener(TripMoreFragment moreFragment) {
        this.tripMoreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // The join point pairs the shared descriptor with this listener and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // No host, or a host without the interface, leaves only the tracking; the cast below
            // relies on this check.
            if (tripMoreFragment.getActivity() instanceof TripMoreFragment.MoreActionListener) {
                ((TripMoreFragment.MoreActionListener) tripMoreFragment.getActivity()).onOneBackClick();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}

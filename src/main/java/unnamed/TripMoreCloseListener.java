/*
 * Close button of the trip more fragment: when a TripDetailActivity hosts the fragment, it calls
 * that activity's closeFragment with "tripMore_fragment". The click is always tracked through
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripDetailActivity;
import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TripMoreCloseListener implements View.OnClickListener{

    final TripMoreFragment tripMoreFragment;

    /**
     * Class-wide descriptor of the tracked onClick, created once in the static block below and
     * reused by every click.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("TripMoreFragment.java", TripMoreCloseListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TripMoreFragment$5", "android.view.View", "v", "", "void"), 179);
    }

    public TripMoreCloseListener(TripMoreFragment moreFragment) {
        this.tripMoreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // Any other host, or a null activity after detaching, fails this check, so the click
            // does nothing beyond being tracked.
            if (tripMoreFragment.getActivity() instanceof TripDetailActivity) {
                ((TripDetailActivity) tripMoreFragment.getActivity()).closeFragment("tripMore_fragment");
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}

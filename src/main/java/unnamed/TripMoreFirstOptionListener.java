/*
 * First option of the trip more fragment: it forwards the click to the host activity's
 * onInviteGiftClick when the host implements MoreActionListener, then tracks the click.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.TripMoreFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class  TripMoreFirstOptionListener implements View.OnClickListener {
    final TripMoreFragment tripMoreFragment;

    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("TripMoreFragment.java", TripMoreFirstOptionListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.TripMoreFragment$1", "android.view.View", "v", "", "void"), 84);
    }

    public TripMoreFirstOptionListener(TripMoreFragment moreFragment) {
        this.tripMoreFragment = moreFragment;
    }

    @Override
    public void onClick(View v) {
        // Created before the try so the finally block can always pass it to trackClick.
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // The host is looked up on each click rather than stored, so the current activity is
            // the one called; a null activity fails the check.
            if (tripMoreFragment.getActivity() instanceof TripMoreFragment.MoreActionListener) {
                ((TripMoreFragment.MoreActionListener) tripMoreFragment.getActivity()).onInviteGiftClick();
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}

/*
 * Click handler that pops the share trip detail fragment and then records the click with
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShareTripDetailReloadListener implements View.OnClickListener {
    final ShareTripDetailFragment shareTripDetailFragment;

    public ShareTripDetailReloadListener(ShareTripDetailFragment shareTripDetailFragment) {
        this.shareTripDetailFragment = shareTripDetailFragment;
    }

    /**
     * Shared by all instances; each click combines it with this listener and the clicked view into
     * a fresh join point.
     */
    private static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("ShareTripDetailFragment.java", ShareTripDetailReloadListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.fragment.ShareTripDetailFragment$3", "android.view.View", "arg0", "", "void"), 119);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        try {
            // The pop runs with no check on the hosting activity, unlike the payment fees close
            // handler.
            shareTripDetailFragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

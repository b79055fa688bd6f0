/*
 * Click listener for a FlightNumberInfoFragment that closes the fragment through popSelf and
 * reports each click to ClickTrackAspect. An AspectJ static join-point descriptor for the onClick
 * execution is built once, when the class loads. On every click it is combined with this listener
 * and the clicked view into a runtime JoinPoint, which is passed to the tracker.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.activity.flight.FlightNumberInfoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightInfoClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final FlightNumberInfoFragment fragment;

    static {
        Factory factory = new Factory("FlightNumberInfoFragment.java", FlightInfoClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.activity.flight.FlightNumberInfoFragment$1", "android.view.View", "v", "", "void"), 75);
    }

    public FlightInfoClickListener(FlightNumberInfoFragment flightNumberInfoFragment) {
        this.fragment = flightNumberInfoFragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

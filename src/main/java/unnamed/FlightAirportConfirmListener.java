/*
 * Confirm handler for FlightSpinnerAirportFragment. On click it looks up the list entry at the
 * wheel's current position, passes that entry to the fragment's callback when one is set, and pops
 * the fragment in either case. ClickTrackAspect tracks the click in finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.FlightSpinnerAirportFragment;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightAirportConfirmListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final FlightSpinnerAirportFragment fragment;
    /**
     * Its current item is used directly as an index into the fragment's list; for example,
     * position 2 picks the third entry.
     */
    final AbstractWheel wheel;

    static {
        Factory factory = new Factory("FlightSpinnerAirportFragment.java", FlightAirportConfirmListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.FlightSpinnerAirportFragment$2", "android.view.View", "v", "", "void"), 92);
    }

    public FlightAirportConfirmListener(FlightSpinnerAirportFragment flightSpinnerAirportFragment, AbstractWheel abstractWheel) {
        this.fragment = flightSpinnerAirportFragment;
        this.wheel = abstractWheel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            // With no callback the choice is dropped, but the fragment still closes.
            if (FlightSpinnerAirportFragment.getCallback(this.fragment) != null) {
                FlightSpinnerAirportFragment.getCallback(this.fragment).onResult(FlightSpinnerAirportFragment.getList(this.fragment).get(this.wheel.getCurrentItem()));
            }
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

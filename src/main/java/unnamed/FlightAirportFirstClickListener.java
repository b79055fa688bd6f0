/*
 * Cancels the airport picker: a click only pops the FlightSpinnerAirportFragment, so the callback
 * never hears about the wheel. ClickTrackAspect receives the click's join point in finally, which
 * reports it even if popSelf throws.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.FlightSpinnerAirportFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightAirportFirstClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    /**
     * Fragment to close; set once in the constructor.
     */
    final FlightSpinnerAirportFragment fragment;

    static {
        Factory factory = new Factory("FlightSpinnerAirportFragment.java", FlightAirportFirstClickListener.class);
        // One static part per class, created at load time, describing the tracked onClick(View)
        // method.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.FlightSpinnerAirportFragment$1", "android.view.View", "v", "", "void"), 83);
    }

    public FlightAirportFirstClickListener(FlightSpinnerAirportFragment flightSpinnerAirportFragment) {
        this.fragment = flightSpinnerAirportFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

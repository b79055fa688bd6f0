/*
 * Handles a back click in FlightDelayTime by forwarding it to the activity's onBackPressed. The
 * activity's normal back handling then decides what closes, whereas the close handler pops the
 * fragment directly.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.FlightDelayTime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightDelayBackListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final FlightDelayTime time;

    static {
        Factory factory = new Factory("FlightDelayTime.java", FlightDelayBackListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.FlightDelayTime$1", "android.view.View", "v", "", "void"), 93);
    }

    public FlightDelayBackListener(FlightDelayTime flightDelayTime) {
        this.time = flightDelayTime;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The join point goes to ClickTrackAspect in finally, so the click is tracked even if
        // onBackPressed throws.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.time.getActivity().onBackPressed();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

/*
 * Closes FlightDelayTime on click via popSelf without reporting a delay, then reports the click to
 * ClickTrackAspect from finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.FlightDelayTime;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightDelayCloseListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    /**
     * Fragment popped by every click; fixed at construction.
     */
    final FlightDelayTime time;

    static {
        Factory factory = new Factory("FlightDelayTime.java", FlightDelayCloseListener.class);
        // Static part built once per class and reused for the join point of each click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.FlightDelayTime$3", "android.view.View", "v", "", "void"), 120);
    }

    public FlightDelayCloseListener(FlightDelayTime flightDelayTime) {
        this.time = flightDelayTime;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Created before the try, so tracking happens even when popSelf throws.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.time.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

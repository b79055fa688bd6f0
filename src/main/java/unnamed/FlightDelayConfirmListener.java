/*
 * Confirm handler for FlightDelayTime. It packs the wheel's current entry and position into a
 * DelayValue, passes that to the fragment's callback, then pops the fragment. ClickTrackAspect
 * tracks the click in finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.FlightDelayTime;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightDelayConfirmListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final FlightDelayTime time;
    final AbstractWheel wheel;

    static {
        Factory factory = new Factory("FlightDelayTime.java", FlightDelayConfirmListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.FlightDelayTime$2", "android.view.View", "v", "", "void"), 102);
    }

    public FlightDelayConfirmListener(FlightDelayTime flightDelayTime, AbstractWheel abstractWheel) {
        this.time = flightDelayTime;
        this.wheel = abstractWheel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            // The DelayValue is built and sent only when getSelectListener returns non-null; the
            // fragment closes either way.
            if (FlightDelayTime.getSelectListener(this.time) != null) {
                FlightDelayTime.DelayValue delayValue = new FlightDelayTime.DelayValue();
                // The item at the wheel position is cast to Integer, so the items must be Integer
                // values. For example, position 1 over items 0, 30, 60 gives time 30 and offset 1.
                delayValue.time = (Integer) FlightDelayTime.getItems(this.time).get(this.wheel.getCurrentItem());
                delayValue.offset = this.wheel.getCurrentItem();
                FlightDelayTime.getCallback(this.time).onResult(delayValue);
            }
            this.time.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

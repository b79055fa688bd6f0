/*
 * Dismisses a DateSpinnerWheelFragment with popSelf and does nothing else, so no date is
 * delivered. The click is wrapped in a join point that ClickTrackAspect receives in finally, so
 * tracking happens whether or not popSelf completes.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.DateSpinnerWheelFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateSpinnerFirstClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final DateSpinnerWheelFragment fragment;

    static {
        Factory factory = new Factory("DateSpinnerWheelFragment.java", DateSpinnerFirstClickListener.class);
        // Static part made once per class; it names the method signature the tracker sees for this
        // listener.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.DateSpinnerWheelFragment$1", "android.view.View", "v", "", "void"), 263);
    }

    public DateSpinnerFirstClickListener(DateSpinnerWheelFragment dateSpinnerWheelFragment) {
        this.fragment = dateSpinnerWheelFragment;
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

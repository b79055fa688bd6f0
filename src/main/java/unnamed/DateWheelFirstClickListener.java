/*
 * Dismisses a DateWheelWidget on click by calling popSelf and delivers no date. The click is
 * reported to ClickTrackAspect from a finally block, so it counts even if closing fails.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.DateWheelWidget;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateWheelFirstClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final DateWheelWidget widget;

    static {
        Factory factory = new Factory("DateWheelWidget.java", DateWheelFirstClickListener.class);
        // Built once at class load and reused by the join point of every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.DateWheelWidget$1", "android.view.View", "v", "", "void"), 560);
    }

    public DateWheelFirstClickListener(DateWheelWidget dateWheelWidget) {
        this.widget = dateWheelWidget;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Captures this listener and the clicked view for the tracker.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            this.widget.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

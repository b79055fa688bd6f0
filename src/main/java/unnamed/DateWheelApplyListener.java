/*
 * Confirm handler for DateWheelWidget. If isNowEnabled is true and the date wheel sits at position
 * 0, it reports null and closes. Otherwise it reads the day and time at the current wheel
 * positions. A time the widget rejects gets a long toast, and the picker stays open; an accepted
 * time is merged with the day and reported before the widget closes.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.ixratia.ucar.R;
import com.ixratia.ucar.fragment.DateWheelWidget;

import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateWheelApplyListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final DateWheelWidget widget;

    static {
        Factory factory = new Factory("DateWheelWidget.java", DateWheelApplyListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.DateWheelWidget$2", "android.view.View", "v", "", "void"), 570);
    }

    public DateWheelApplyListener(DateWheelWidget dateWheelWidget) {
        this.widget = dateWheelWidget;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            if (DateWheelWidget.isNowEnabled(this.widget) && DateWheelWidget.getDateWheel(this.widget).getCurrentItem() == 0) {
                // null is passed instead of a Date in this case, so anything receiving notifyDate
                // must accept null.
                DateWheelWidget.notifyDate(this.widget, null);
                this.widget.popSelf();
            } else {
                Date dateAt = DateWheelWidget.getDateAdapter(this.widget).getDateAt(DateWheelWidget.getDateWheel(this.widget).getCurrentItem());
                Date timeAt = DateWheelWidget.getTimeAdapter(this.widget).getTimeAt(DateWheelWidget.getTimeWheel(this.widget).getCurrentItem());
                // Only the time part is checked; the merge happens after the check passes.
                if (!DateWheelWidget.isTimeAllowed(this.widget, timeAt.getTime())) {
                    // No popSelf on this path, so the user can pick another time and confirm
                    // again.
                    Toast.makeText(this.widget.getActivity(), R.string.flight_car_time_error, Toast.LENGTH_LONG).show();
                } else {
                    DateWheelWidget.notifyDate(this.widget, DateWheelWidget.mergeTime(this.widget, dateAt, timeAt));
                    this.widget.popSelf();
                }
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

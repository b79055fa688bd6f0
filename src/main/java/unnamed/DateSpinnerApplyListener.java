/*
 * Confirm handler for DateSpinnerWheelFragment. It reads the day under the date wheel and the time
 * under the time wheel, merges them into one Date, hands that Date to the fragment's notifyDate
 * and then closes the fragment. All of this runs inside a tracked click, and ClickTrackAspect
 * reports it in finally.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.fragment.DateSpinnerWheelFragment;

import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateSpinnerApplyListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    final DateSpinnerWheelFragment fragment;
    /**
     * Adapter passed in at construction for the date wheel; its dateCache maps wheel positions to
     * days.
     */
    final DateSpinnerWheelFragment.DateAdapter holder;

    static {
        Factory factory = new Factory("DateSpinnerWheelFragment.java", DateSpinnerApplyListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.DateSpinnerWheelFragment$2", "android.view.View", "v", "", "void"), 275);
    }

    public DateSpinnerApplyListener(DateSpinnerWheelFragment dateSpinnerWheelFragment, DateSpinnerWheelFragment.DateAdapter dateAdapter) {
        this.fragment = dateSpinnerWheelFragment;
        this.holder = dateAdapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        try {
            DateSpinnerWheelFragment.DateAdapter dateAdapter = this.holder;
            int dateWheel = DateSpinnerWheelFragment.getDateWheel(this.fragment).getCurrentItem();
              // A position with no key in dateCache falls back to the current moment, so
              // confirming does not fail. For example, if position 3 is absent, the day comes from
              // new Date().
              Date date = dateAdapter.dateCache.indexOfKey(dateWheel) >= 0 ?  dateAdapter.dateCache.get(dateWheel) : new Date();


            DateSpinnerWheelFragment.TimeAdapter timeAdapter = DateSpinnerWheelFragment.getTimeAdapter(this.fragment);
            int timeWheel = DateSpinnerWheelFragment.getTimeWheel(this.fragment).getCurrentItem();
              // The same fallback applies to the time wheel, but it reads the fragment's own time
              // adapter rather than a held one.
              Date date2 = timeAdapter.timeCache.indexOfKey(timeWheel) >= 0 ?  timeAdapter.timeCache.get(timeWheel) : new Date();


            DateSpinnerWheelFragment.notifyDate(this.fragment, DateSpinnerWheelFragment.mergeTime(this.fragment, date, date2));
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

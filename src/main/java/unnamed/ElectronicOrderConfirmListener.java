/*
 * Checks and reports the date choice of a time filter fragment when its confirm control is
 * clicked. In one mode only the start date is sent to the host, as a string. In the other mode the
 * start and end dates must form a valid range and are sent as a two-string array. The fragment
 * then closes, unless the range was rejected. Each click is reported to ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ElectronicOrderConfirmListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final ElectronicOrderTimeFilterFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("ElectronicOrderTimeFilterFragment.java", ElectronicOrderConfirmListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.ElectronicOrderTimeFilterFragment$3", "android.view.View", "v", "", "void"), 227);
    }

    public ElectronicOrderConfirmListener(ElectronicOrderTimeFilterFragment electronicOrderTimeFilterFragment) {
        this.fragment = electronicOrderTimeFilterFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            String str;
            // When getType is 2, only the start date is reported and no range check applies.
            if (ElectronicOrderTimeFilterFragment.getType(this.fragment) == 2) {
                // Without a start date nothing is reported, but the fragment still closes below.
                if (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment) != null && ElectronicOrderTimeFilterFragment.getHostPresenter(this.fragment) != null) {
                    // Date.getYear counts from 1900 and getMonth from 0, so a month value of 2
                    // prints as 3. No part is zero-padded, so single-digit months and days stay
                    // one character.
                    str = (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getYear() + 1900) + "-" + (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getMonth() + 1) + "-" + ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getDate();
                    ElectronicOrderTimeFilterFragment.getHostPresenterAlt(this.fragment).onResult(str);
                }
            } else if (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment) == null || ElectronicOrderTimeFilterFragment.getEndDate(this.fragment) == null || !(ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).before(ElectronicOrderTimeFilterFragment.getEndDate(this.fragment)) || ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).equals(ElectronicOrderTimeFilterFragment.getEndDate(this.fragment)))) {
                ((BaseActivity) this.fragment.getActivity()).showToast(this.fragment.getResources().getString(R.string.electronic_order_time_filter_confirm_tip1));
                // Returning here skips popSelf, so the filter stays open after the toast. The tip
                // shows when either date is missing or when the start falls after the end; equal
                // dates pass.
                return;
            } else if (ElectronicOrderTimeFilterFragment.getHostPresenterSecond(this.fragment) != null) {
                // Start and end are formatted the same way as the single-date case, as
                // year-month-day with no padding.
                str = (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getYear() + 1900) + "-" + (ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getMonth() + 1) + "-" + ElectronicOrderTimeFilterFragment.getStartDate(this.fragment).getDate();
                String str2 = (ElectronicOrderTimeFilterFragment.getEndDate(this.fragment).getYear() + 1900) + "-" + (ElectronicOrderTimeFilterFragment.getEndDate(this.fragment).getMonth() + 1) + "-" + ElectronicOrderTimeFilterFragment.getEndDate(this.fragment).getDate();
                String[] strArr = new String[2];
                strArr[0] = str;
                strArr[1] = str2;
                // Index 0 holds the start date and index 1 the end date.
                ElectronicOrderTimeFilterFragment.getHostPresenterThird(this.fragment).onResult(strArr);
            }
            // This is reached by the single-date mode and by an accepted range, including when no
            // host was set to receive the result.
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

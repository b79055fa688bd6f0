package unnamed;

import android.view.View;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.biz.mine.wallet.fragment.YearSpinnerWheelFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Done on the expiry date wheels: hands the chosen year and month to the page and closes the
 * wheels.
 */
public final class YearSpinnerCompleteListener implements View.OnClickListener {
    final YearSpinnerWheelFragment fragment;
    final YearSpinnerWheelFragment.YearWheelAdapter yearAdapter;
    final AbstractWheel yearWheel;
    final YearSpinnerWheelFragment.MonthWheelAdapter monthAdapter;
    final AbstractWheel monthWheel;

    public YearSpinnerCompleteListener(YearSpinnerWheelFragment fragment, YearSpinnerWheelFragment.YearWheelAdapter yearAdapter,
                                       AbstractWheel yearWheel, YearSpinnerWheelFragment.MonthWheelAdapter monthAdapter, AbstractWheel monthWheel) {
        this.fragment = fragment;
        this.yearAdapter = yearAdapter;
        this.yearWheel = yearWheel;
        this.monthAdapter = monthAdapter;
        this.monthWheel = monthWheel;
    }

    @Override
    public final void onClick(View v) {
        Date year = dateAt(yearAdapter.dateCache.get(yearWheel.getCurrentItem()), Calendar.YEAR, yearWheel.getCurrentItem());
        Date month = dateAt(monthAdapter.dateCache.get(monthWheel.getCurrentItem()), Calendar.MONTH, monthWheel.getCurrentItem());
        YearSpinnerWheelFragment.dispatchDate(fragment, YearSpinnerWheelFragment.combineYearMonth(year, month));
        fragment.popSelf();
    }

    /**
     * The adapters keep the date of every row they have drawn; a row not drawn yet is counted from
     * today, as the adapters do.
     */
    private static Date dateAt(Date cached, int field, int offset) {
        if (cached != null) {
            return cached;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, offset);
        return calendar.getTime();
    }
}

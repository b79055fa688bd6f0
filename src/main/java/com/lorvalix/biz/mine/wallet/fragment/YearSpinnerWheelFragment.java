/*
 * Builds a two-wheel picker in which one wheel lists years and the other lists months. Both count
 * forward from baseCalendar, or from the current time when it is null. Each adapter computes the
 * Date for an index the first time that row is drawn and caches it in a SparseArray for later
 * redraws. The cancel, complete and mark_layout clicks go to separate listener objects, and the
 * complete listener gets both adapters and both wheels. combineYearMonth merges a year Date and a
 * month Date into one Date, and dispatchDate hands a Date to the fragment's callback.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AbstractTimeWheelAdapter;
import com.ixratia.ucar.pilot.R;
import unnamed.YearSpinnerCancelListener;
import unnamed.YearSpinnerCompleteListener;
import unnamed.YearSpinnerConfirmListener;

public class YearSpinnerWheelFragment extends  BaseFragment {
    private View view;

    /**
     * Index 0 is the base year, so the 51 entries cover the base year and the 50 that follow it.
     */
    private int yearCount = 51;

    /**
     * Index 0 is the base month and index 11 is eleven months later.
     */
    private int monthCount = 12;

    /**
     * Start point for both adapters; when null, each adapter uses Calendar.getInstance() instead.
     */
    private Calendar baseCalendar;

    public String tag = "";

    /**
     * When false, the month wheel view is hidden.
     */
    private boolean showTime = true;

    /**
     * Takes the year from the first Date, the month from the second Date, and sets the day to 1.
     * The time of day keeps the current clock values because result starts from now. A month Date
     * from any year contributes only its month.
     */
    public static Date combineYearMonth(Date year, Date month) {
        Calendar startCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar monthCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar result = Calendar.getInstance(Locale.getDefault());
        startCalendar.setTime(year);
        monthCalendar.setTime(month);
        result.set(startCalendar.get(Calendar.YEAR), monthCalendar.get(Calendar.MONTH), 1);
        return result.getTime();
    }

    /**
     * Does nothing when no callback is set.
     */
    public static void dispatchDate(YearSpinnerWheelFragment fragment, Date date) {
        if (fragment.callback != null) {
            fragment.callback.onResult(date);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);
        AbstractWheel year = (AbstractWheel) view.findViewById(R.id.date);
        YearWheelAdapter yearAdapter = new YearWheelAdapter(getActivity());
        year.setAdapter(yearAdapter);
        // Starts the year wheel on the base year itself.
        year.setCurrentItem(0);
        year.refresh();
        if (!showTime) {
            view.findViewById(R.id.time).setVisibility(View.GONE);
        }
        AbstractWheel month = (AbstractWheel) view.findViewById(R.id.time);
        MonthWheelAdapter monthAdapter = new MonthWheelAdapter(getActivity());
        month.setAdapter(monthAdapter);
        month.setCurrentItem(40);
        month.refresh();
        month.invalidateWheel();
        view.findViewById(R.id.cancel).setOnClickListener(new YearSpinnerCancelListener(this));
        // The complete listener gets both adapters and both wheels, so it can read the Date behind
        // each selected index.
        view.findViewById(R.id.complete).setOnClickListener(new YearSpinnerCompleteListener(this, yearAdapter, year, monthAdapter, month));
        view.findViewById(R.id.mark_layout).setOnClickListener(new YearSpinnerConfirmListener(this));
        return view;
    }

    public final class YearWheelAdapter extends AbstractTimeWheelAdapter {

        /**
         * The 年 character is not a pattern letter, so it is output literally after the four-digit
         * year.
         */
        private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");

        private Calendar calendar;

        /**
         * Maps a wheel index to its Date and is sized for yearCount entries; an entry is added the
         * first time its index is drawn.
         */
        public SparseArray<Date> dateCache = new SparseArray<Date>(yearCount);

        protected YearWheelAdapter(Context ctx) {
            super(ctx, R.layout.time_picker_custom_time, R.id.time_value);
            // May hold the same Calendar object as baseCalendar, but that object is only ever
            // cloned here, so the base never changes.
            calendar = baseCalendar == null ? Calendar.getInstance() : baseCalendar;
        }

        protected CharSequence getItemText(int index) {
            return "";
        }

        @Override
        public View getItemView(int index, View cv, ViewGroup parent) {
            View view = super.getItemView(index, cv, parent);
            TextView textView = (TextView) view.findViewById(R.id.time_value);
            Date date = null;
            // indexOfKey is negative for a missing key. Cloning keeps add() from moving the shared
            // start; for example, index 3 gives the base date plus three years.
            if (dateCache.indexOfKey(index) < 0) {
                Calendar cal = (Calendar) calendar.clone();
                cal.add(Calendar.YEAR, index);
                date = cal.getTime();
                dateCache.put(index, date);
            } else {
                date = dateCache.get(index);
            }
            textView.setText(yearFormat.format(date));
            return view;
        }

        @Override
        public int getItemCount() {
            return yearCount;
        }
    }

    public final class MonthWheelAdapter extends AbstractTimeWheelAdapter {

        private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月");

        private Calendar calendar;

        /**
         * Same cache scheme as the year adapter, sized for monthCount entries.
         */
        public SparseArray<Date> dateCache = new SparseArray<Date>(monthCount);

        protected MonthWheelAdapter(Context ctx) {
            super(ctx, R.layout.time_picker_custom_time, R.id.time_value);
            calendar = baseCalendar == null ? Calendar.getInstance() : baseCalendar;
        }

        protected CharSequence getItemText(int index) {
            return "";
        }

        @Override
        public View getItemView(int index, View cv, ViewGroup parent) {
            View view = super.getItemView(index, cv, parent);
            TextView textView = (TextView) view.findViewById(R.id.time_value);
            Date date = null;
            if (dateCache.indexOfKey(index) < 0) {
                Calendar cal = (Calendar) calendar.clone();
                // Calendar.add carries into the next year, so from a November base, index 2 gives
                // January of the following year.
                cal.add(Calendar.MONTH, index);
                date = cal.getTime();
                dateCache.put(index, date);
            } else {
                date = dateCache.get(index);
            }
            // Only the two-digit month and 月 are shown, so the year inside the Date is not
            // visible.
            textView.setText(monthFormat.format(date));
            return view;
        }

        @Override
        public int getItemCount() {
            return monthCount;
        }
    }
}

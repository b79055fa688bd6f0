/*
 * Shows a two-wheel picker for a date and, optionally, a time of day. The date wheel lists
 * visibleItems consecutive days counted from a start calendar. The time wheel lists maxTimeItems
 * slots spaced minuteStep minutes apart. Both adapters build each row's Date on demand and cache
 * it by row index. Listeners built with this fragment handle cancel, complete, the mask area and
 * date changes. They reach its private state through the static helpers: mergeTime joins the
 * chosen day and time, and notifyDate passes the result to callback.
 */
package com.ixratia.ucar.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.DateSpinnerApplyListener;
import unnamed.DateSpinnerFirstClickListener;
import unnamed.DateSpinnerThirdClickListener;
import unnamed.DateSpinnerWheelListener;

@SuppressLint("ValidFragment")
public class DateSpinnerWheelFragment extends BaseFragment {
    private View view;
    /**
     * startOffset is not read by any code in this class.
     */
    private int startOffset = 0;
    private AbstractWheel dateWheel;
    private AbstractWheel timeWheel;
    /**
     * Time row i lies minuteStep * i minutes after the start. With 10 and 144 rows from midnight,
     * the rows run 00:00 through 23:50.
     */
    private int minuteStep = 10;
    private int visibleItems = 4; // 默认显示4天
    /**
     * Computed once, at field initialization, from minuteStep's starting value, giving 24 * 60 /
     * 10 = 144 rows. Changing minuteStep later does not change this count.
     */
    private int maxTimeItems = 24 * 60 / minuteStep;
    /**
     * When left null, the date adapter counts its days from PilotApp.getServerCalendar().
     */
    private Calendar dateCalendar;
    /**
     * When left null, the time rows start at midnight of the server calendar; otherwise they start
     * at this calendar's own time.
     */
    private Calendar timeCalendar;
    private TimeAdapter timeAdapter;
    public String tag = "";
    /**
     * 是否显示时间，true-需要显示时间，false-只显示日期
     */
    private boolean timeVisible = true;
    /**
     * -1 means no preset row; any other value is applied as the wheel's current item once the view
     * is built.
     */
    private int selectedDateIndex = -1;
    private int selectedTimeIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);

        dateWheel = (AbstractWheel) view.findViewById(R.id.date);

        DateAdapter dateAdapter = new DateAdapter(getActivity());
        dateWheel.setViewAdapter(dateAdapter);
        dateWheel.refresh();

        // Only the time wheel's visibility changes here, and it still gets an adapter below.
        // mergeTime is what ignores its value when the time is hidden.
        if (!timeVisible) {
            view.findViewById(R.id.time).setVisibility(View.GONE);
        }

        timeWheel = (AbstractWheel) view.findViewById(R.id.time);

        timeAdapter = new TimeAdapter(getActivity());
        timeWheel.setViewAdapter(timeAdapter);
        timeWheel.refresh();
        timeWheel.invalidateWheel();

        view.findViewById(R.id.cancel).setOnClickListener(
                new DateSpinnerFirstClickListener(this));
        // The complete listener receives dateAdapter so it can look up the Date shown in the
        // selected row.
        view.findViewById(R.id.complete).setOnClickListener(
                new DateSpinnerApplyListener(this, dateAdapter));
        view.findViewById(R.id.mark_layout).setOnClickListener(
                new DateSpinnerThirdClickListener(this));

        dateWheel.addChangingListener(new DateSpinnerWheelListener(this));
        if (selectedDateIndex != -1) {
            dateWheel.setCurrentItem(selectedDateIndex);
        }
        // A preset time row is applied only while the time wheel is visible.
        if (selectedTimeIndex != -1 && timeVisible) {
            timeWheel.setCurrentItem(selectedTimeIndex);
        }
        return view;
    }

    public final class DateAdapter extends AbstractTimeWheelAdapter {

        public SparseArray<Date> dateCache;
        private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 E");
        private Calendar calendar;

        /**
         * calendar keeps a reference to the start calendar, and each row works on a clone, so
         * building rows never moves the start.
         */
        protected DateAdapter(Context context) {
            super(context, R.layout.time_picker_custom_time, R.id.time_value);
            calendar = dateCalendar == null ? PilotApp.getServerCalendar() : dateCalendar;
            dateCache = new SparseArray<Date>(visibleItems);
        }

        @Override
        public final View getItemView(int index, View convertView, ViewGroup parent) {
            View view = super.getItemView(index, convertView, parent);
            TextView txtView = (TextView) view.findViewById(R.id.time_value);
            Date date;

            // indexOfKey, rather than a null check on get, decides whether a row is cached. Cached
            // rows are never rebuilt, so later changes to the start calendar do not reach them.
            if (dateCache.indexOfKey(index) >= 0) {
                date = dateCache.get(index);
            } else {
                Calendar cal = (Calendar) calendar.clone();
                // Row index n is n days after the start, so row 0 is the start day and row 3 is
                // three days later.
                cal.add(Calendar.DAY_OF_YEAR, index);
                date = cal.getTime();
                dateCache.put(index, date);
            }
            String dateStr = dateFormat.format(date);
            txtView.setText(dateStr);
            return view;
        }

        @Override
        public final int getItemsCount() {
            return visibleItems;
        }

        /**
         * Returns an empty string because getItemView sets each row's text itself.
         */
        protected final CharSequence getItemText(int index) {
            return "";
        }

    }

    public final class TimeAdapter extends AbstractTimeWheelAdapter {

        public SparseArray<Date> timeCache;
        private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        private Calendar calendar;

        protected TimeAdapter(Context context) {
            super(context, R.layout.time_picker_custom_time, R.id.time_value);
            calendar = timeCalendar == null ? PilotApp.getServerCalendar() : timeCalendar;
            timeCache = new SparseArray<Date>(visibleItems);
            // The midnight reset runs only on the server calendar, never on a supplied
            // timeCalendar.
            if (timeCalendar == null) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
            }
        }

        @Override
        public final View getItemView(int index, View convertView, ViewGroup parent) {
            View view = super.getItemView(index, convertView, parent);
            TextView txtView = (TextView) view.findViewById(R.id.time_value);
            Date date;

            if (timeCache.indexOfKey(index) >= 0) {
                date = timeCache.get(index);
            } else {
                Calendar cal = (Calendar) calendar.clone();
                // Row n lies n * minuteStep minutes after the start; from midnight with a step of
                // 10, row 15 adds 150 minutes and shows "02:30".
                cal.add(Calendar.MINUTE, minuteStep * index);
                date = cal.getTime();
                timeCache.put(index, date);
            }
            String dateStr = timeFormat.format(date);
            txtView.setText(dateStr);

            return view;
        }

        @Override
        public final int getItemsCount() {
            return maxTimeItems;
        }

        protected final CharSequence getItemText(int index) {
            return "";
        }

    }

    /**
     * 合并日期时间
     */
    public static Date mergeTime(DateSpinnerWheelFragment dateSpinnerWheelFragment, Date date, Date time) {

        Calendar d = Calendar.getInstance(Locale.getDefault());
        d.setTime(date);
        Calendar t = Calendar.getInstance(Locale.getDefault());
        t.setTime(time);

        if (dateSpinnerWheelFragment.timeVisible) {
            d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
            d.set(Calendar.SECOND, t.get(Calendar.SECOND));
        }

        return d.getTime();
    }

    /**
     * When callback is null, the result is dropped.
     */
    public static void notifyDate(DateSpinnerWheelFragment dateSpinnerWheelFragment, Date date) {
        if (dateSpinnerWheelFragment.callback != null) {
            dateSpinnerWheelFragment.callback.onResult(date);
        }
    }

    /**
     * The getters below are static and take the fragment, letting code outside this class reach
     * its private wheels and time adapter.
     */
    public static AbstractWheel getDateWheel(DateSpinnerWheelFragment dateSpinnerWheelFragment) {
        return dateSpinnerWheelFragment.dateWheel;
    }

    public static AbstractWheel getTimeWheel(DateSpinnerWheelFragment dateSpinnerWheelFragment) {
        return dateSpinnerWheelFragment.timeWheel;
    }

    public static TimeAdapter getTimeAdapter(DateSpinnerWheelFragment dateSpinnerWheelFragment) {
        return dateSpinnerWheelFragment.timeAdapter;
    }
}

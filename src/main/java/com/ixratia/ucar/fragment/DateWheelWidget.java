/*
 * Builds a two-wheel date and time picker fragment. onCreate reads the arguments and the shared
 * RefreshConfig. setupRange then fills dateValues with one entry per day, after an optional -1
 * entry for 'now', and fills timeValues with one entry per intervalMinutes across a day.
 * selectCurrentPositions maps a supplied use time onto wheel indices. onCreateView binds those
 * same lists to DateAdapter and TimeAdapter, attaches the listeners and snaps the time wheel to an
 * allowed slot, while isAllowedTime, used by both adapters and the static accessors, decides which
 * slots are selectable from the server-based calendar, startTime and the timeRange string.
 */
package com.ixratia.ucar.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.DateWheelApplyListener;
import unnamed.DateWheelFirstClickListener;
import unnamed.DateWheelScrollListener;
import unnamed.DateWheelStopListener;
import unnamed.DateWheelThirdClickListener;
import unnamed.RefreshConfig;
import unnamed.WheelChangeListener;
import unnamed.WheelScrollStopListener;

@SuppressLint({ "ValidFragment", "NewApi" })
public class DateWheelWidget extends BaseFragment {
	// Minutes between time wheel slots; setupRange divides 60 by it, so it must be nonzero, and
	// isAllowedTime rounds the current time up to a multiple of it.
	public int intervalMinutes = 10;
	
	public boolean showDate = true;
	
	// Days to shift the base calendar back in getCalendar, extra days added to dayRange, and the
	// initial date wheel item when no use time is given.
	private int defaultDayIndex = 0;
	
	// Initial date wheel position, set by selectCurrentPositions or forced to 0 (the 'now' entry)
	// in onCreateView.
	private int dateIndex = 0;

	// Initial time wheel position, changed only by selectCurrentPositions.
	private int timeIndex = 0;

	private DateAdapter dateAdapter;//日期适配
	
	private TimeAdapter timeAdapter;//时间适配
	
	private ArrayList<Long> timeValues;//时间包装数据
	
	private ArrayList<Long> dateValues;//日期包装数据
	
	Calendar calendar ;
	
	// Number of day entries in dateValues, not counting the 'now' entry.
	private int dayRange = 1;
	
	// Available window as "HH:mm-HH:mm", parsed again on every check by the three range methods; a
	// malformed value makes them return true.
	private String timeRange = "00:00-24:00";
	
	public int dateOffset = 0;
	
	public int timeOffset = 0;
	
	// Millis of the base time, recorded by setupRange when it falls before the range end; -1 means
	// unset, and isAllowedTime then uses getCalendar instead.
	private long startTime = -1;
	
	private boolean showTime = true;
	
	private boolean controlTime = false;
	
	private boolean controlDate = false;
	
	private boolean hasNowButton = false;
	
	private boolean currentTimeIsNow = false;
	
	private Date useTime;
	
	// Created with the fragment and removed from the wheels again in popSelf.
	private WheelChangeListener dateWheelListener = new DateWheelScrollListener(this);
	
	private WheelScrollStopListener timeWheelListener = new DateWheelStopListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			//设置是否显示时间，如果为true时，则显示时间，否则不显示时间
			showTime = args.getBoolean("showTime",true);
			//设置默认显示日期索引，如果使用时间不为空，使用时间为准，否者为服务器当前使用时间
			defaultDayIndex = args.getInt("defaultDayIndex", 0);
			//使用时间
			useTime = (Date) args.getSerializable("use_time");
			//是否显示‘现在’
			hasNowButton = args.getBoolean("has_now_button",false);
			//判读使用时间是否为‘现在’
			currentTimeIsNow = args.getBoolean("current_time_is_now",false);
			// The two-argument getString is only called above Honeycomb; the older path maps a
			// missing or empty value to the full-day range.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				timeRange = args.getString("timerange", "00:00-24:00");
			} else {
				String range = args.getString("timerange");
				if (TextUtils.isEmpty(range)) {
					timeRange = "00:00-24:00";
				} else {
					timeRange = range;
				}
			}

		}
		//获取日期刷新配置
		RefreshConfig refreshConfig = RefreshConfig.RefreshConfigHolder.getInstance();
		// A maxRetries of 0 is taken as an unloaded config, so it is initialised and refreshed
		// before its value is read.
		if (refreshConfig.maxRetries == 0) {
			refreshConfig.init();
			refreshConfig.refresh();
		}
		//设置日期跨度:服务器配置+默认的日期索引（默认日期索引：用于显示在第几天）
		dayRange = refreshConfig.maxRetries + defaultDayIndex;
		//重新设置日期时间跨度
		if (args != null && args.getInt("dayrange",-1) != -1) {
			// Only reached when "dayrange" holds something other than -1, so that value replaces
			// the computed span and the fallback argument is never returned.
			dayRange = args.getInt("dayrange", defaultDayIndex);
		}

		if (args != null && args.getBoolean("controltime", false)) {
			controlTime = true;
		}
		
		if (args != null && args.getBoolean("controldate", false)) {
			controlDate = true;
		}
		//时间组件内的时间包装集合
		timeValues = new ArrayList<Long>();
		//日期适配时间跨度集合
		dateValues = new ArrayList<Long>();
        int dArray = dayRange;
        // With controltime the days start from use_time, so that argument must be present;
        // otherwise they start from the server-based calendar.
        if (controlTime) {
        	setupRange(useTime,timeRange,dArray);
        } else {
            Date date = getCalendar().getTime();
        	setupRange(date,timeRange,dArray);
        }

        // A given use time decides the wheel positions that onCreateView applies later.
        if (useTime != null) {
        	Calendar c = Calendar.getInstance();
        	c.setTime(useTime);
        	selectCurrentPositions(c);
        }
	}
	
	public static PilotApp getPilotApp() {
		return PilotApp.getInstance();
	}

	// The clone means changes made here act on a copy, not on the calendar that
	// getServerCalendarWithOffset returned. Callers get a copy of this cached instance, so
	// changes they make do not reach the cache.
	private Calendar getCalendar(){
		if(calendar == null){
			calendar = (Calendar) PilotApp.getServerCalendarWithOffset().clone();
			// Shifting back defaultDayIndex days means, for example, that an index of 2 makes
			// isTodayIndex's "today" two days before the server date.
			calendar.add(Calendar.DAY_OF_YEAR,-defaultDayIndex);
		}
		return (Calendar) calendar.clone();
	}
	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
	}

	private View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);
		try {
			dateWheel = (AbstractWheel) view.findViewById(R.id.date);

			dateAdapter = new DateAdapter(getActivity());
			dateAdapter.dateValues = dateValues;
			dateWheel.setViewAdapter(dateAdapter);
			dateWheel.refresh();
			if (!showDate) {
				view.findViewById(R.id.time).setVisibility(View.GONE);
			}
			
			timeWheel = (AbstractWheel) view.findViewById(R.id.time);
			// showTime decides the final visibility of the time wheel.
			if (showTime) {
				timeWheel.setVisibility(View.VISIBLE);
			} else {
				timeWheel.setVisibility(View.GONE);
			}
			timeAdapter = new TimeAdapter(getActivity());
			// The adapter keeps this same list object, so later changes by setupRange show
			// through; setValues also precomputes the fallback slot that selectValidTime uses.
			timeAdapter.setValues(timeValues);
			timeWheel.setViewAdapter(timeAdapter);
			timeWheel.refresh();

			view.findViewById(R.id.cancel).setOnClickListener(new DateWheelFirstClickListener(this));
			view.findViewById(R.id.complete).setOnClickListener(new DateWheelApplyListener(this));
			view.findViewById(R.id.mark_layout).setOnClickListener(new DateWheelThirdClickListener(this));

			dateWheel.addChangingListener(dateWheelListener);
			
			timeWheel.addScrollingListener(timeWheelListener);

			// With a 'now' entry and a current time of 'now', the date wheel starts on index 0,
			// the -1 entry.
			if (hasNowButton && currentTimeIsNow) {
				dateIndex = 0;
			}
			// defaultDayIndex picks the start day only when no use time was given; otherwise
			// dateIndex from selectCurrentPositions is used.
			if (defaultDayIndex != 0 && useTime == null) {
				dateWheel.setCurrentItem(defaultDayIndex);
			} else {
				dateWheel.setCurrentItem(dateIndex);
			}

			timeWheel.setCurrentItem(timeIndex);
			if (timeIndex >= 0) {
				selectValidTime();
			}
		} catch (Exception e) {
			popSelf();
			e.printStackTrace();
		}
		return view;
	}
	
	// Maps a calendar onto dateIndex and timeIndex; an index is left unchanged when nothing
	// matches.
	private void selectCurrentPositions(Calendar c) {
		// Days are matched by day-of-year only, so the first entry with the same day number wins
		// regardless of year.
		int day = c.get(Calendar.DAY_OF_YEAR);
		int index = -1;
		int count = dateValues.size();
		for (int i = 0; i < count; i++) {
			long millis = dateValues.get(i).longValue();
			Date d = new Date(millis);
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d);
			if (day == c1.get(Calendar.DAY_OF_YEAR)) {
				index = i;
				break;
			}
		}
		if (index != -1) {
			dateIndex = index;
		}
		int tIndex = -1;
		count = timeValues.size();
		for (int i = 0; i < count; i++) {
			long millis = timeValues.get(i).longValue();
			Date d = new Date(millis);
			Calendar c1 = Calendar.getInstance();
			c1.setTime(d);
			int hour = c1.get(Calendar.HOUR_OF_DAY);
			int minute = c1.get(Calendar.MINUTE);
			
			int minuteNext = minute;
			if (i < count-1) {
				millis = timeValues.get(i+1).longValue();
				d = new Date(millis);
				c1 = Calendar.getInstance();
				c1.setTime(d);
				minuteNext = c1.get(Calendar.MINUTE);
			}
			int h = c.get(Calendar.HOUR_OF_DAY);
			int m = c.get(Calendar.MINUTE);
			// Within the same hour, an exact minute picks slot i and a minute strictly between
			// slot i and the next picks i+1, rounding up: with 10-minute slots 10:25 lands on
			// 10:30, and 10:55 on 11:00 because a next minute of 0 counts as 60.
			if (hour == h) {
				if (minute == m) {
					tIndex = i;
					break;
				} else if (minute < m && m < ((i < count-1 && minuteNext == 0) ? 60 : minuteNext)) {
					tIndex = i + 1;
					break;
				} else if (minute == minuteNext && minute < m) {
					tIndex = count -1;
				}
			}
		}
		if (tIndex != -1) {
			timeIndex = tIndex;
		}
	}
	//设置时间跨度
	private void setupRange(Date date,String timeRange,int dArray) {
		// Rebuilds both lists in place, because the adapters hold these same list objects.
		dateValues.clear();
		
		this.timeRange = timeRange;
		/************ set date range **************/
		//将时间设置为使用时间
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		//判断使用时间选择是否在当前时间之后。如果是，不处理；否则，重新赋值为服务器时间
		if (!c.after(getCalendar())) {
			c = getCalendar();
			date = c.getTime();
		}
		//判断是否可用时间在时间范围之内。如果不是，则将使用时间加1天；否则设置开始时间戳
		if (!(isBeforeRangeEnd(c) || (controlTime && controlDate))) {
			c.add(Calendar.DAY_OF_YEAR, 1);
			date = c.getTime();
		} else {
			startTime = c.getTimeInMillis();
		}

		if (hasNowButton) {
			// -1 marks the 'now' entry; DateAdapter labels it and isAllowedTime then treats index
			// 1 as the first real date.
			dateValues.add(Long.valueOf(-1));
		}

		dayRange = dArray;
		//根据日期跨度创建日期范围
		for (int i = 0; i < dArray; i++) {
			c = Calendar.getInstance();
			c.setTime(date);
			c.add(Calendar.DAY_OF_YEAR,i);
			dateValues.add(Long.valueOf(c.getTimeInMillis()));
		}
		/************ set time range **************/
		//设置时间跨度范围
		c = getCalendar();
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		timeValues.clear();
		// Slots start at midnight of the server-based day, independent of the chosen date; only
		// their hour and minute are compared elsewhere.
		c = getCalendar();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		long d1 = c.getTimeInMillis();
		// With the default 10 minutes this gives 60 / 10 * 24 = 144 slots, 00:00 to 23:50; a value
		// not dividing 60 truncates, for example 7 gives 8 * 24 = 192 slots.
		int i = 60 / intervalMinutes * 24 + 0;
		for (int offset = 0; offset < i; offset ++) {
			// Computed in int: the largest default delta is 143 * 10 * 60 * 1000 = 85,800,000,
			// within int range.
			long delta = offset * intervalMinutes * 60 * 1000;
			timeValues.add(Long.valueOf(delta + d1));
		}
	}

	//判断是否在可用结束时间之间
	private boolean isBeforeRangeEnd(Calendar cRef) {
		try {
			int i = timeRange.indexOf("-");
			String s1 = timeRange.substring(0, i);
			String s2 = timeRange.substring(i+1, timeRange.length());
			//Time
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Date d1 = sdf.parse(s1);
			Date d2 = sdf.parse(s2);

			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);

			Calendar c2 = Calendar.getInstance();
			c2.setTime(d2);
			int h2 = 0;
			int m2 = 0;
			// SimpleDateFormat is lenient by default, so "24:00" parses to 00:00 on the next day;
			// that day difference makes the end count as 23:30 here.
			if (c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR) > 0) {
				h2 = 23;
				m2 = 30;
			} else {
				int h1 = c1.get(Calendar.HOUR_OF_DAY);
				int m1 = c1.get(Calendar.MINUTE);

				h2 = c2.get(Calendar.HOUR_OF_DAY);
				m2 = c2.get(Calendar.MINUTE);
			}

			int h = cRef.get(Calendar.HOUR_OF_DAY);
			int m = cRef.get(Calendar.MINUTE);

			if (h > h2 || h == h2 && m > m2) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			e.printStackTrace();
			// A range without "-" or with unparseable times is treated as unrestricted.
			return true;
		}
	}
	
	//判断cTarget是否在cRef与可用结束时间之间
	private boolean isInTimeRange(Calendar cRef, Calendar cTarget) {
		try {
			int i = timeRange.indexOf("-");
			String s1 = timeRange.substring(0, i);
			String s2 = timeRange.substring(i+1, timeRange.length());
			//Time
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Date d1 = sdf.parse(s1);
			Date d2 = sdf.parse(s2);

			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);

			Calendar c2 = Calendar.getInstance();
			c2.setTime(d2);

			int h1 = cRef.get(Calendar.HOUR_OF_DAY);
			int m1 = cRef.get(Calendar.MINUTE);
			int h2 = 0;
			int m2 = 0;
			// For an end on the next day the limit is 23:60, so every minute of hour 23 passes.
			if (c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR) > 0) {
				h2 = 23;
				m2 = 60;
			} else {
				h2 = c2.get(Calendar.HOUR_OF_DAY);
				m2 = c2.get(Calendar.MINUTE);
			}

			int h = cTarget.get(Calendar.HOUR_OF_DAY);
			int m = cTarget.get(Calendar.MINUTE);

			// Both bounds are inclusive: with cRef at 10:40 and an end of 18:00, 10:40 and 18:00
			// pass while 10:30 and 18:10 fail.
			if (h < h1 || h == h1 && m < m1) {
				return false;
			}
			if (h > h2 || h == h2 && m > m2) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			e.printStackTrace();
			return true;
		}
	}
	
	//判断是否在时间范围内(是时间跨度范围,而非时间)
	private boolean isWithinRange(Calendar cTarget) {
		try {
			int i = timeRange.indexOf("-");
			String s1 = timeRange.substring(0, i);
			String s2 = timeRange.substring(i+1, timeRange.length());
			//Time
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Date d1 = sdf.parse(s1);
			Date d2 = sdf.parse(s2);

			Calendar c1 = Calendar.getInstance();
			c1.setTime(d1);

			Calendar c2 = Calendar.getInstance();
			c2.setTime(d2);

			int h1 = 0;
			int m1 = 0;
			int h2 = 0;
			int m2 = 0;
			if (c2.get(Calendar.DAY_OF_YEAR) - c1.get(Calendar.DAY_OF_YEAR) > 0) {
				h1 = 0;
				m1 = 0;
				h2 = 23;
				m2 = 50;
			} else {
				h1 = c1.get(Calendar.HOUR_OF_DAY);
				m1 = c1.get(Calendar.MINUTE);

				h2 = c2.get(Calendar.HOUR_OF_DAY);
				m2 = c2.get(Calendar.MINUTE);
			}

			int h = cTarget.get(Calendar.HOUR_OF_DAY);
			int m = cTarget.get(Calendar.MINUTE);

			if (h < h1 || h == h1 && m < m1) {
				return false;
			}
			if (h > h2 || h == h2 && m > m2) {
				return false;
			}
			return true;
		} catch ( Exception e ) {
			e.printStackTrace();
			return true;
		}
	}

	//销毁自己
	@Override
	public final void popSelf() {
		// Listeners are removed from the wheels' lists first so the wheels stop calling into this
		// fragment once it is popped.
		if (dateWheelListener != null && dateWheel != null){
			dateWheel.changingListeners.remove(dateWheelListener);
		}
		
		if (timeWheel != null && timeWheelListener != null) {
			timeWheel.scrollingListeners.remove(timeWheelListener);
		}
		super.popSelf();
	}

	// If the time wheel's current slot is not allowed for the current date, animates back to the
	// adapter's selectedIndex, the first allowed slot found when the values were set.
	private void selectValidTime() {
		long millis = timeAdapter.getTimeAt(timeWheel.getCurrentItem()).getTime();
		//time是否可以选择
		boolean allowed = isAllowedTime(millis);
		if (!allowed) {
			//如果不合法，则选择返回选择适配中的时间
			timeWheel.setCurrentItem(timeAdapter.selectedIndex, true);
		}
	}

	//是否为今日
	private boolean isTodayIndex(int index) {
		// Compares year and day of year with getCalendar, which is already shifted by
		// defaultDayIndex; the -1 'now' entry is therefore never today.
		Date date = dateAdapter.getDateAt(index);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(date);
		Calendar c1 = getCalendar();
		if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR) && c2.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR)) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isAllowedTime(long millis) {
		boolean allowed = true;
		int index = dateWheel.getCurrentItem();
		boolean isToday = false;//若dateAdapter.getDateAt(index)不是今天则将isToday false，否则为true
		// Today's rule applies only to the first real date entry (index 1 with a 'now' entry, else
		// 0), only when time is shown, and only when that date is today both by getCalendar and by
		// the startTime day.
		if (showTime && (index == (hasNowButton?1:0)) && isTodayIndex(index) ) {
			//得到今天时间
			Calendar c2 = Calendar.getInstance();
			Date date = dateAdapter.getDateAt(index);
			c2.setTime(date);
			int day2 = c2.get(Calendar.DAY_OF_YEAR);
			Calendar c1;
			if (startTime != -1) {
				Date d = new Date(startTime);
				c1 = Calendar.getInstance();
				// 现在时间
				c1.setTime(d);
			} else {
				c1 = getCalendar();
			}
			int day1 = c1.get(Calendar.DAY_OF_YEAR);

			isToday = day1 == day2;
		}
		Calendar c2 = Calendar.getInstance();
		c2.setTime(new Date(millis));
		if (isToday) {
			Calendar c1;
			if (startTime != -1) {
				Date d1 = new Date(startTime);
				c1 = Calendar.getInstance();
				// 现在时间
				c1.setTime(d1);
			} else {
				c1 = getCalendar();
			}
			// 现在时间
			int minute = c1.get(Calendar.MINUTE);
			// Rounds the reference up to the next interval, and a minute already on a boundary
			// still moves a full step: with 10 minutes, 37 becomes 40, 40 becomes 50, 50 and 55
			// become the next hour's 00, and 0 stays.
			int remaining = 60 - minute;
			int overflow = minute % intervalMinutes;
			// 向后对齐到下一个时间间隔
			if (remaining >= intervalMinutes) {
				c1.add(Calendar.MINUTE, remaining != 60 ? intervalMinutes - overflow : 0);
			} else {
				c1.add(Calendar.MINUTE, remaining);
			}
			// Today a slot must lie between the rounded time and the range end; other days only
			// need to fall inside the range.
			allowed = isInTimeRange(c1, c2);
		} else {
			allowed = isWithinRange(c2);
		}
		return allowed;
	}

	/**
	 * 时间选择适配
	 */
	public final class TimeAdapter extends AbstractTimeWheelAdapter{
		
		private ArrayList<Long> timeValues = new ArrayList<Long>();
		private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
		
	    private int blackColor;
	    
	    private int grayColor;

	    int selectedIndex = 0;

		public TimeAdapter(Context context) {
			super(context, R.layout.time_picker_custom_time, R.id.time_value);
			grayColor = context.getResources().getColor(R.color.base_gray);
			blackColor = context.getResources().getColor(R.color.black);
		}

		/**
		 * Keeps the list itself, not a copy, and records the first allowed slot as selectedIndex,
		 * which stays 0 when none is allowed.
		 */
		public final void setValues(ArrayList<Long> values){
			this.timeValues = values;

			int count = values.size();
			for (int i = 0; i < count; i++) {
				long millis = values.get(i).longValue();
				if (isTimeAllowed(DateWheelWidget.this, millis)) {
					selectedIndex = i;
					break;
				}
			}
		}
		/**
		 * 获取指定位置的时间显示内容
		 * @param index 位置索引
		 * @param cachedView
		 * @param parent
		 * @return
		 */
		@Override
		public final View getView(int index ,View cachedView, ViewGroup parent) {
			View view = super.getView(index, cachedView, parent);
			if (index < timeValues.size()) {
				long millis = timeValues.get(index).longValue();
		    	TextView textView = (TextView) view.findViewById(R.id.time_value);
		        if (textView != null) {
		        	// Disallowed slots stay visible but grayed.
		        	if (!isTimeAllowed(DateWheelWidget.this,millis)) {
						textView.setTextColor(grayColor);
		        	} else {
						textView.setTextColor(blackColor);
		        	}
					Date date = new Date(millis);
					textView.setText(timeFormat.format(date));
		        }
		        // While the date wheel sits on the 'now' entry, time labels are blanked.
		        if (isNowEnabled(DateWheelWidget.this)){
		        	if (DateWheelWidget.getDateWheel(DateWheelWidget.this).getCurrentItem() == 0) {
		        		textView.setText("");
		        	}
		        }
			}
			return view;
		}
		
		@Override
		public final int getCount() {
			return timeValues.size();
		}
		
		protected final CharSequence getItemText(int index) {
			return "";
		}
		
		/**
		 * An out-of-range index yields the epoch, 0 millis.
		 */
		public final Date getTimeAt(int index) {
			long millis;
			if (index < timeValues.size()) {
				millis = timeValues.get(index).longValue();
			} else {
				millis = 0;
			}
			return new Date(millis);
		}
	}
	
	
	private AbstractWheel dateWheel;
	
	private AbstractWheel timeWheel;
	
	
	// These static accessors let code that holds only a widget reference read and change its
	// private state.
	public static boolean isNowEnabled(DateWheelWidget widget) {
		return widget.hasNowButton;
	}
	
	public static boolean isTimeAllowed(DateWheelWidget widget,long millis) {
		return widget.isAllowedTime(millis);
	}
	
	public static TimeAdapter setTimeAdapter(DateWheelWidget widget,TimeAdapter adapter) {
		widget.timeAdapter = adapter;
		return adapter;
	}
	
	public static AbstractWheel getDateWheel(DateWheelWidget widget) {
		return widget.dateWheel;
	}
	
	public static DateAdapter getDateAdapter(DateWheelWidget widget) {
		return widget.dateAdapter;
	}
	
	// Copies hour, minute and second of time onto date when showDate is set, keeping date's
	// milliseconds; otherwise date comes back unchanged.
	public static Date mergeTime(DateWheelWidget widget,Date date,Date time) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		Calendar ct = Calendar.getInstance();
		ct.setTime(time);
		if (widget.showDate) {
			c.set(Calendar.HOUR_OF_DAY, ct.get(Calendar.HOUR_OF_DAY));
			c.set(Calendar.MINUTE, ct.get(Calendar.MINUTE));
			c.set(Calendar.SECOND, ct.get(Calendar.SECOND));
		}
		return c.getTime();
	}
	
	// Does nothing when no callback is set.
	public static void notifyDate(DateWheelWidget widget, Date date) {
		if (widget.callback != null)
			widget.callback.onResult(date);
	}
	
	public static TimeAdapter getTimeAdapter(DateWheelWidget widget) {
		return widget.timeAdapter;
	}
	
	public static ArrayList getTimeValues(DateWheelWidget widget) {
		return widget.timeValues;
	}
	
	public static void refreshTimeSelection(DateWheelWidget widget) {
		widget.selectValidTime();
	}
	
	public static AbstractWheel getTimeWheel(DateWheelWidget widget) {
		return widget.timeWheel;
	}
	
	public final class DateAdapter extends AbstractTimeWheelAdapter{
		
		/**
		 * Month and day without leading zeros, followed by the weekday name.
		 */
		private SimpleDateFormat dateFormat = new SimpleDateFormat("M月d日 E");
		
		ArrayList<Long> dateValues = new ArrayList<Long>();
		
		protected DateAdapter(Context context) {
			super(context, R.layout.time_picker_custom_time, R.id.time_value);
		}
		
		/**
		 * 获取视图
		 */
		@Override
		public final View getView(int index, View cachedView, ViewGroup parent) {
			View view = super.getView(index, cachedView, parent);
			if (index < dateValues.size()) {
				long millis = dateValues.get(index).longValue();
				TextView textView = (TextView) view.findViewById(R.id.time_value);
				// Label priority is the 'now' entry, then today, then the formatted date.
				if (isNowEnabled(DateWheelWidget.this) && index == 0) {
					textView.setText(getString(R.string.xian_zai));
				} else {
					if (isTodayIndex(index)) {
						textView.setText(getString(R.string.jin_tian));
					} else {
						Date date = new Date(millis);
						textView.setText(dateFormat.format(date));
					}
				}
			}
			return view;
		}
		
		@Override
		public final int getCount() {
			return dateValues.size();
		}
		
		protected final CharSequence getItemText(int index) {
			return "";
		}

		/**
		 * An out-of-range index yields the epoch, 0 millis.
		 */
		public final Date getDateAt(int index) {
			long millis;
			if (index < dateValues.size()) {
				millis = dateValues.get(index).longValue();
			} else {
				millis = 0;
			}
			return new Date(millis);
		}
	}

}

/*
 * Lets the user pick a start date and an end date with three linked year, month and day wheels, no
 * later than the moment the fragment builds its view. onCreateView reads the mode from the
 * arguments, fills the value lists through updateYears, updateMonths and updateDays, then moves
 * the wheels onto the initial date with syncWheelsToDate. When a wheel stops, onWheelSettled
 * rebuilds the lower wheels and writes the picked date into the label and field chosen by
 * timeType. The listener objects reach private state only through the static accessors near the
 * end of the class.
 */
package com.lorvalix.biz.mine.invoice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.third.spinnerwheel.WheelVerticalView;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.ixratia.ucar.pilot.R;
import unnamed.ElectronicOrderConfirmListener;
import unnamed.ElectronicOrderEndSwitchListener;
import unnamed.ElectronicOrderEndTimeClickListener;
import unnamed.ElectronicOrderStartSwitchListener;
import unnamed.ElectronicOrderStartTimeClickListener;
import unnamed.ElectronicOrderTimeFilterCallback;
import unnamed.ElectronicOrderTimeFilterHandler;
import unnamed.ElectronicOrderTimeFilterObserver;
import unnamed.ResultCallback;
import unnamed.WheelArrayAdapter;
import unnamed.WheelScrollStopListener;

public class ElectronicOrderTimeFilterFragment extends BaseFragment {
	private View mContentView;
	//标识区
	private View markLayout;
	//头部取消和完成按钮
	private Button cancelButton,completeButton;
	//开始和结束时间的点击区域和内部控件
	private LinearLayout startTimeContainer,endTimeContainer;
	/**
	 * Labels showing "year . month . day" for the start and end dates; onCreateView fills both
	 * with today's date, and updateTimeText later rewrites only the side chosen by timeType.
	 */
	private TextView startTimeView, endTimeView;
	private TextView startTimeTitle,endTimeTitle;//添加用户提示文本框框
	private ImageView startTimeArrow,endTimeArrow;
	
	//wheel
	private WheelVerticalView yearWheel, monthWheel, dayWheel;//轮齿状控件
	//顶部浮动的时间
	private LinearLayout timeShowContainer;
	private TextView titleView;//用于设置显示消息
	/**
	 * startDate and endDate hold the last date picked on each side; currentDate is the creation
	 * moment and sets the latest year, month and day the wheels may offer.
	 */
	private Date startDate;
	private Date endDate;
	private Date currentDate;
	/**
	 * Read from the arguments only when type is 2, and then used as the initial wheel position and
	 * start date.
	 */
	private Date defaultDate;
	//年月日
	private Long[] years = {}, months = {}, days = {};
	private ArrayList<Long> yearList = new ArrayList<Long>();
	private ArrayList<Long> monthList = new ArrayList<Long>();
	private ArrayList<Long> dayList = new ArrayList<Long>();
	/**
	 * Chooses which side (label and date field) updateTimeText writes; the listener classes change
	 * it through setTimeType.
	 */
	private TimeType timeType = TimeType.StartTimeType;
	
	/**
	 * Mode from the "type" argument: 2 widens the year range to start at 1900 and enables
	 * defaultDate, any other value starts at 2000; a missing key gives getInt's 0.
	 */
	private int type = 1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_electronic_order_time_filter_layout, null);
		markLayout = mContentView.findViewById(R.id.mark_layout);
		cancelButton = (Button) mContentView.findViewById(R.id.cancel);
		completeButton = (Button) mContentView.findViewById(R.id.complete);
		startTimeContainer = (LinearLayout) mContentView.findViewById(R.id.start_time_container);
		endTimeContainer = (LinearLayout) mContentView.findViewById(R.id.end_time_container);
		startTimeView = (TextView) mContentView.findViewById(R.id.start_time);
		endTimeView = (TextView) mContentView.findViewById(R.id.end_time);
		startTimeArrow = (ImageView) mContentView.findViewById(R.id.start_time_arrow_up);
		endTimeArrow = (ImageView) mContentView.findViewById(R.id.end_time_arrow_up);
		startTimeTitle = (TextView) mContentView.findViewById(R.id.start_time_title);
		endTimeTitle = (TextView) mContentView.findViewById(R.id.end_time_title);
		yearWheel = (WheelVerticalView) mContentView.findViewById(R.id.year);
		monthWheel = (WheelVerticalView) mContentView.findViewById(R.id.month);
		dayWheel = (WheelVerticalView) mContentView.findViewById(R.id.day);
		timeShowContainer = (LinearLayout) mContentView.findViewById(R.id.time_show);
		titleView = (TextView) mContentView.findViewById(R.id.title);
		
		// Each listener object keeps a reference to this fragment and reaches its state through
		// the static accessors.
		cancelButton.setOnClickListener(new ElectronicOrderStartTimeClickListener(ElectronicOrderTimeFilterFragment.this));
		markLayout.setOnClickListener(new ElectronicOrderEndTimeClickListener(ElectronicOrderTimeFilterFragment.this));
		completeButton.setOnClickListener(new ElectronicOrderConfirmListener(ElectronicOrderTimeFilterFragment.this));
		startTimeContainer.setOnClickListener(new ElectronicOrderStartSwitchListener(ElectronicOrderTimeFilterFragment.this));
		endTimeContainer.setOnClickListener(new ElectronicOrderEndSwitchListener(ElectronicOrderTimeFilterFragment.this));
		
		Bundle bundle = getArguments();
		if(bundle != null){
			// In mode 2 the floating time row and the title are hidden.
			type = bundle.getInt("type");
			if(type == 2){
				defaultDate = (Date) bundle.getSerializable("defaultDate");
				timeShowContainer.setVisibility(View.GONE);
				titleView.setVisibility(View.GONE);
			}
		}
		
		if (yearWheel != null && monthWheel != null && dayWheel != null) {
			yearWheel.addScrollingListener(yearListener);
			monthWheel.addScrollingListener(monthListener);
			dayWheel.addScrollingListener(dayListener);
		}
		
		//初始化日期
		currentDate = startDate = endDate = Calendar.getInstance().getTime();
		
		if (yearWheel != null && monthWheel != null && dayWheel != null) {
			yearWheel.refresh();
			monthWheel.refresh();
			dayWheel.refresh();
		}
		
		//初始化年月日
		if(type == 2 && defaultDate != null){
			updateYears(currentDate);
			updateMonths(defaultDate);
			updateDays(defaultDate);
			syncWheelsToDate(defaultDate);
			startDate = defaultDate;
		}else{
			updateYears(currentDate);
			updateMonths(currentDate);
			updateDays(currentDate);
			syncWheelsToDate(currentDate);
		}
		
		// Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1; both labels
		// start at today even when a defaultDate is applied.
		startTimeView.setText((1900 + currentDate.getYear()) + " . " + (1 + currentDate.getMonth()) + " . " + currentDate.getDate());
		endTimeView.setText((1900 + currentDate.getYear()) + " . " + (1 + currentDate.getMonth()) + " . " + currentDate.getDate());
		
		return mContentView;
	}
	
	private void updateYears(Date date) {
		if(date == null){
			date = currentDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if(type == 2){
			// Fills years from the range start up to the year of the given date, inclusive; in
			// mode 2 starting at 1900 gives (current year - 1899) entries.
			fillRange(yearList, (long)(1900), calendar.get(Calendar.YEAR));
		}else{
			fillRange(yearList, (long)(2000), calendar.get(Calendar.YEAR));
		}
		years = yearList.toArray(years);
		if (yearWheel != null) {
			WheelArrayAdapter adapter = new WheelArrayAdapter(PilotApp.getContext(),years,R.layout.time_picker_custom_time,R.id.time_value);
			yearWheel.setViewAdapter(adapter);
		}
	}
	
	/**
	 * 更新月信息
	 *          
	 * @param date
	 *            用来提供年份信息，如果为空则使用当前年份
	 */
	private void updateMonths(Date date) {
		if(date == null){
			date = currentDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The month range depends on whether the selected year is the current year: if the current
		// month index is 2, months hold 0, 1, 2; any other year gets 0 through 11.
		int year = calendar.get(Calendar.YEAR);//所选的年
		calendar.setTime(currentDate);
		int currentYear = calendar.get(Calendar.YEAR);//当前年
		int currentMonth = calendar.get(Calendar.MONTH);
		if (year == currentYear) {
			fillRange(monthList, 0L, (long)currentMonth);
		}else{
			fillRange(monthList, 0L, (long)11);
		}
		months = monthList.toArray(new Long[] {});
		if (monthWheel != null) {
			// OffsetWheelAdapter shows each stored 0-based month as 1 to 12.
			OffsetWheelAdapter adapter = new OffsetWheelAdapter(PilotApp.getContext(),months, R.layout.time_picker_custom_time, R.id.time_value);
			monthWheel.setViewAdapter(adapter);
		}
		// Shrinking the month list can leave the wheel past its end, so positions are pulled back
		// in range.
		clampWheelPositions();
	}
	
	/**
	 *      
	 * @param date
	 *            用来提供年和月信息，如果为空则使用当前月份
	 */
	private void updateDays(Date date) {
		if(date == null){
			date = currentDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int month = calendar.get(Calendar.MONTH);//所选的月//月 是从0-11的
		int year = calendar.get(Calendar.YEAR);//所选的年
		// Taken from the selected date before the calendar is reset to currentDate, so a February
		// date gives 28 or 29.
		int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		calendar.setTime(currentDate);
		int currentYear = calendar.get(Calendar.YEAR);//当前年
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Only the current year and month are cut at today: if today is the 15th, days hold 1
		// through 15; otherwise they hold 1 through the month length.
		if (currentYear == year && month == currentMonth) {
			fillRange(dayList, 1L,(long) currentDay);
		}else{
			fillRange(dayList, 1L,(long)daysInMonth);
		}
		days = dayList.toArray(new Long[] {});
		if (dayWheel != null) {
			WheelArrayAdapter adapter = new WheelArrayAdapter(PilotApp.getContext(),days,R.layout.time_picker_custom_time,R.id.time_value);
			dayWheel.setViewAdapter(adapter);
		}
		clampWheelPositions();
	}
	
	/**
	 * Moves the month and day wheels onto their last entry when their index is past the list end,
	 * for example month index 11 with a three-entry list becomes 2.
	 */
	private void clampWheelPositions() {
		// ensure wheel positions are valid
		int m = monthWheel.getCurrentItem();
		if (m >= monthList.size()) {
			monthWheel.setCurrentItem(monthList.size() - 1);
		}
		int d = dayWheel.getCurrentItem();
		if (d >= dayList.size()) {
			dayWheel.setCurrentItem(dayList.size() - 1);
		}
	}
	
	/**
	 * Replaces the list with start..end inclusive, so 1..15 gives 15 values; when a bound is
	 * negative, end is below start or the list is null, the list is left unchanged.
	 */
	private static void fillRange(ArrayList<Long> range, long start, long end){
		if(start >=0 && end >=0 && end >= start && range != null){
			range.clear();
			int cnt = (int)(end - start+1);
			int i = 0;
			while( i<cnt){
				range.add(start+i);
				i+=1;
			}
		}
	}
	
	/**
	 * Builds a Date from the three wheel positions; a component whose wheel is null or whose
	 * position is past its array stays 0.
	 */
	private Date getSelectedDate() {
		int yearSelected = 0;
		int monthSelected = 0;
		int daysSelected = 0;
		if (yearWheel != null) {
			if(yearWheel.getCurrentItem() < years.length){
				// Kept as an offset from 1900 because the Date(int, int, int) constructor takes
				// the year that way.
				yearSelected = this.years[yearWheel.getCurrentItem()].intValue() - 1900;
			}
		}
		if (monthWheel != null) {
			if(monthWheel.getCurrentItem() < months.length){
				monthSelected = this.months[monthWheel.getCurrentItem()].intValue();
			}
		}
		if (dayWheel != null) {
			if(dayWheel.getCurrentItem() < days.length){
				Calendar cal = Calendar.getInstance();
				cal.set(Calendar.YEAR, yearSelected + 1900);
				cal.set(Calendar.MONTH, monthSelected);
				// Setting day 1 first stops the lenient calendar from rolling into the next month
				// when today's day does not exist in the selected month.
				cal.set(Calendar.DATE, 1);
				int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Caps the day at the month length, so day 31 left on the wheel while February of
				// a non-leap year is selected becomes 28.
				daysSelected = Math.min(this.days[dayWheel.getCurrentItem()].intValue(), daysInMonth);
			}
		}
		return new Date(yearSelected, monthSelected, daysSelected);
	}
	
	/**
	 * 同步wheel中的时间
	 *          
	 */
	private void syncWheelsToDate(Date date) {
		if(date == null){
			date = currentDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		// Each wheel moves only if the value is present in its list; a value outside the range
		// leaves that wheel unchanged.
		int yearIndex = yearList.indexOf((long)year);
		if (yearIndex != -1) {
			if (yearIndex < this.years.length) {
				yearWheel.setCurrentItem(yearIndex);
			}
		}
		int month = calendar.get(Calendar.MONTH);
		int monthIndex = monthList.indexOf((long)month);
		if (monthIndex != -1) {
			if (monthIndex < this.months.length) {
				monthWheel.setCurrentItem(monthIndex);
			}
		}
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int dayIndex = dayList.indexOf((long)day);
		if (dayIndex != -1) {
			if (dayIndex < this.days.length) {
				dayWheel.setCurrentItem(dayIndex);
			}
		}
		
	}
	/**
	 * 月份值为0-11，与 calendar.get(Calendar.MONTH) 一致，显示时加1
	 */
	final class OffsetWheelAdapter<T> extends WheelArrayAdapter<T>{
		/**
		 * Passes everything to WheelArrayAdapter; only the displayed text differs.
		 */
		public OffsetWheelAdapter(Context context, T[] items, int layoutId,
				int bindId) {
			super(context, items, layoutId, bindId);
		}
		/**
		 * Stored month 0 shows as "1" and 11 as "12"; an out-of-range index or an entry that is
		 * not a Long gives null.
		 */
		public final CharSequence getItemText(int index) {
			CharSequence chars = null;
			if(index >= 0 && items != null && index < items.length){
				T obj = items[index];
				if(obj != null && obj instanceof Long){
					chars = String.valueOf(((Long)obj).intValue() + 1);
				}
			}
			return chars;
		}
	}
	

	/**
	 * The label is formatted from the date passed in, while the stored field is read again from
	 * the wheels, after getSelectedDate has capped the day.
	 */
	private void updateTimeText(Date date) {
		if(date == null){
			date = currentDate;
		}
		if(timeType == TimeType.EndTimeType){
			endTimeView.setText((1900 + date.getYear()) + " . " + (1 + date.getMonth()) + " . " + date.getDate());
			endDate = getSelectedDate();
		}else if(timeType == TimeType.StartTimeType){
			startTimeView.setText((1900 + date.getYear()) + " . " + (1 + date.getMonth()) + " . " + date.getDate());
			startDate = getSelectedDate();
		}
	}
	
	/**
	 * A wheel settled: the wheels below it are rebuilt for the new choice, and the active date and
	 * its label follow the wheels.
	 */
	public static void onWheelSettled(ElectronicOrderTimeFilterFragment f, boolean rebuildMonths, boolean rebuildDays) {
		// Months are rebuilt before days, and getSelectedDate is called again each time because
		// each rebuild can move the wheels through clampWheelPositions.
		if (rebuildMonths) f.updateMonths(f.getSelectedDate());
		if (rebuildDays) f.updateDays(f.getSelectedDate());
		f.updateTimeText(f.getSelectedDate());
	}

	/**
	 * Static accessors that give the listener classes access to private fields; the four presenter
	 * getters all return the same callback field.
	 */
	public static int getType(ElectronicOrderTimeFilterFragment f) { return f.type; }
	public static Date getStartDate(ElectronicOrderTimeFilterFragment f) { return f.startDate; }
	public static Date getEndDate(ElectronicOrderTimeFilterFragment f) { return f.endDate; }
	public static ResultCallback getHostPresenter(ElectronicOrderTimeFilterFragment f) { return f.callback; }
	public static ResultCallback getHostPresenterAlt(ElectronicOrderTimeFilterFragment f) { return f.callback; }
	public static ResultCallback getHostPresenterSecond(ElectronicOrderTimeFilterFragment f) { return f.callback; }
	public static ResultCallback getHostPresenterThird(ElectronicOrderTimeFilterFragment f) { return f.callback; }
	public static TimeType getTimeType(ElectronicOrderTimeFilterFragment f) { return f.timeType; }
	public static void setTimeType(ElectronicOrderTimeFilterFragment f, TimeType timeType) { f.timeType = timeType; }
	public static TextView getStartTimeTitle(ElectronicOrderTimeFilterFragment f) { return f.startTimeTitle; }
	public static TextView getEndTimeTitle(ElectronicOrderTimeFilterFragment f) { return f.endTimeTitle; }
	public static ImageView getStartTimeArrow(ElectronicOrderTimeFilterFragment f) { return f.startTimeArrow; }
	public static ImageView getEndTimeArrow(ElectronicOrderTimeFilterFragment f) { return f.endTimeArrow; }

	/**
	 * Field initialisers run when the fragment is constructed, so these listeners exist before
	 * onCreateView registers them.
	 */
	private WheelScrollStopListener yearListener = new ElectronicOrderTimeFilterHandler(ElectronicOrderTimeFilterFragment.this);
	private WheelScrollStopListener monthListener = new ElectronicOrderTimeFilterCallback(ElectronicOrderTimeFilterFragment.this);
	private WheelScrollStopListener dayListener = new ElectronicOrderTimeFilterObserver(ElectronicOrderTimeFilterFragment.this);
	
	/**
	 * 时间类型
	 */
	public enum TimeType {
		/** 开始时间 */
		StartTimeType(1),
		/** 结束时间 */
		EndTimeType(2);
		/**
		 * Numeric code of the side: 1 for start and 2 for end.
		 */
		int type;
		private TimeType(int type) {
			this.type = type;
		}

		/**
		 * 获取时间类型
		 */
		public final int getType() {
			return type;
		}
	}
}

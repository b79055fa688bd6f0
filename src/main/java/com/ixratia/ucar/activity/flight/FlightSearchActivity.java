/*
 * Collects a flight number and a departure date and sends a flight-info query for the selected
 * city. onCreate reads "use_time" and "select_city" from the intent, shows the date and loads
 * saved search history into the swipe list. searchFlight, reached from the OK button and through
 * startSearch, checks the input and dispatches a FlightInfoRequest with a
 * FlightNumberQueryCallback. The date row opens a DateWheelWidget fragment with a
 * FlightDateSelectCallback, and static accessors let that callback and the listeners read and
 * update the date, input and history.
 */
package com.ixratia.ucar.activity.flight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.order.request.FlightInfoRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.HistoryStorage;
import unnamed.FlightDateSelectCallback;
import unnamed.FlightHistoryItemClickListener;
import unnamed.FlightNumberHistoryAdapter;
import unnamed.FlightNumberQueryCallback;
import unnamed.FlightSearchEditorActionListener;
import unnamed.MapiRequestDispatcher;

public class FlightSearchActivity extends BaseActivity implements View.OnClickListener {

	private TextView startDateView;

	/**
	 * onCreate replaces this with the "use_time" extra; searchFlight shows a toast instead of
	 * sending when it is null.
	 */
	public Date startDate = new Date();

	private List<String> historyList;

	public FlightNumberHistoryAdapter historyAdapter;

	private EditText flightNumberInput;

	public SwipeLayout historyView;

	/**
	 * onCreate replaces this with the "select_city" extra, and searchFlight takes the request's
	 * cityId from it.
	 */
	private BaseCityInfo cityEntry = new BaseCityInfo();

	// Accessors used by the listeners and callbacks of this screen
	public static Date setStartDate(FlightSearchActivity activity, Date date) {
		activity.startDate = date;
		return date;
	}

	public static List<String> getHistoryList(FlightSearchActivity activity) {
		return activity.historyList;
	}

	public static void startSearch(FlightSearchActivity activity, String flightNumber) {
		activity.searchFlight(flightNumber);
	}

	public static EditText getFlightNumberInput(FlightSearchActivity activity) {
		return activity.flightNumberInput;
	}

	public static void updateStartDate(FlightSearchActivity activity, Date date) {
		activity.showStartDate(date);
	}

	public static boolean checkAfterNow(String da) {
		return isAfterNow(da);
	}

	public static void reloadHistory(FlightSearchActivity activity) {
		activity.loadHistoryView();
	}

	public static Date getStartDate(FlightSearchActivity activity) {
		return activity.startDate;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		   // With adjust-resize, the window shrinks to make room for the soft keyboard instead of
		   // the keyboard covering the layout.
		   getWindow().setSoftInputMode(
				   WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.flight_search_activity);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.flight_start_date_layout).setOnClickListener(this);
		findViewById(R.id.flight_number_ok).setOnClickListener(this);
		historyView = (SwipeLayout) findViewById(R.id.historylist);
		startDateView = (TextView) findViewById(R.id.flight_start_date);
		flightNumberInput = (EditText) findViewById(R.id.flight_search_et);
		historyView.setOnItemClickListener(new FlightHistoryItemClickListener(this));
		flightNumberInput.setOnEditorActionListener(new FlightSearchEditorActionListener(this));

		startDate = (Date) getIntent().getSerializableExtra("use_time");
		showStartDate(startDate);
		cityEntry = (BaseCityInfo) getIntent().getSerializableExtra("select_city");
		
		loadHistoryView();
	}
	
	/**
	 * Reads the list from storage under "flighthistory" on every call. The first call creates the
	 * adapter and attaches it; later calls clear and refill that same adapter.
	 */
	private void loadHistoryView() {
		historyList = HistoryStorage.loadList(context,"flighthistory");
		if (historyAdapter == null) {
			historyAdapter = new FlightNumberHistoryAdapter(context);
			historyAdapter.addAll(historyList);
			historyView.setAdapter(historyAdapter);
		} else {
			historyAdapter.clear();
			historyAdapter.addAll(historyList);
			historyAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * The flight number is checked before the date, so only one toast shows, and a request is
	 * built only when both are present. The date is sent in "yyyy-MM-dd" form along with the city
	 * id and the number as given.
	 */
	private void searchFlight(String flightNumber) {
        if (TextUtils.isEmpty(flightNumber)) {
            showToast(getString(R.string.flight_intput_flightnum_hint));
        } else if (startDate == null) {
            showToast(getString(R.string.flight_choose_start_date_hint));
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            FlightInfoRequest request = new FlightInfoRequest();
            request.setCityId(cityEntry.cityId);
            request.setFlightDate(df.format(startDate));
            request.setFlightNum(flightNumber);
            MapiRequestDispatcher.send(this, request, new FlightNumberQueryCallback(this,flightNumber));
        }
	}
	
	private void showStartDate(Date startDate) {
		// Formats the month and day followed by the abbreviated weekday name in the default
		// locale.
		SimpleDateFormat df = new SimpleDateFormat("MM月dd日 E");
		startDateView.setText(df.format(startDate));
	}

	@Override
	public void onClick(View v) {
	    if(AppUtils.isDebugMode())
	        return;
		switch (v.getId()) {
		case R.id.back:
			hideInputMethod();
			finish();
			break;
		case R.id.flight_start_date_layout:
			hideInputMethod();
            // The picker is opened with time selection off, the current start date and a
            // defaultDayIndex of 3; the fragment is created through BaseFragment.newInstance with
            // the date callback.
            Bundle bundle = new Bundle();
            bundle.putBoolean("showTime", false);
            bundle.putSerializable("use_time", startDate);
            bundle.putInt("defaultDayIndex", 3);
			showFragment(-1, BaseFragment.newInstance(this, DateWheelWidget.class, bundle, new FlightDateSelectCallback(this)));
			break;
		case R.id.flight_number_ok:
			// Trimming makes a whitespace-only entry count as empty in searchFlight.
			String flightNumber = flightNumberInput.getText().toString().trim();
			searchFlight(flightNumber);
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same rule as the fragment's future-time check: "yyyy-MM-dd HH:mm" must be strictly
	 * later than the server-offset clock with its seconds set to zero, and a parse failure gives
	 * false.
	 */
	private static boolean isAfterNow(String da) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			long time = sdf.parse(da).getTime();

			Calendar calendar = PilotApp.getServerCalendarWithOffset();
			calendar.set(Calendar.SECOND, 0);
			long now = calendar.getTimeInMillis();

			if (time >= now && time != now) {
				return true;
			} else {
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

}

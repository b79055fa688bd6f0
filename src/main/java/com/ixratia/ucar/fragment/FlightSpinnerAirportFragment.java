/*
 * Shows a dialog with a single wheel of airport names and lets the user pick one. onCreate reads
 * the airport list and the starting index from the arguments, and onCreateView then builds the
 * wheel from them and hides the date column of the shared layout. The cancel, complete and
 * mark_layout clicks are handled by separate listener classes, and the complete listener also
 * receives the wheel. Those listeners reach the list and the callback through the static
 * accessors.
 */
package com.ixratia.ucar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseDialogFragment;

import java.util.ArrayList;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.ResultCallback;
import unnamed.FlightAirportConfirmListener;
import unnamed.FlightAirportFirstClickListener;
import unnamed.FlightAirportThirdClickListener;

/**
 * 航班选择机场控件
 *
 */
public class FlightSpinnerAirportFragment extends BaseDialogFragment
{
	private View view;

	/**
	 * Starting wheel position, read from "CurrentItem"; it stays 0 when the fragment has no
	 * arguments.
	 */
	private int currentIndex;

	/**
	 * Can be null when the arguments or the "airport_list" key are missing, so the adapter checks
	 * for null before each use.
	 */
	private ArrayList<AirportInfo> list;

	// Accessors used by the click listeners
	public static ResultCallback getCallback(FlightSpinnerAirportFragment fragment) {
		return fragment.callback;
	}

	public static ArrayList getList(FlightSpinnerAirportFragment fragment) {
		return fragment.list;
	}

	public static ResultCallback callbackOf(FlightSpinnerAirportFragment fragment) {
		return fragment.callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Unchecked cast, so a serializable value of another type only fails later, where
			// items are read as AirportInfo.
			list = (ArrayList<AirportInfo>) bundle.getSerializable("airport_list");
			currentIndex = bundle.getInt("CurrentItem");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);
		//日期
		AbstractWheel montWheel = (AbstractWheel) view.findViewById(R.id.date);
		// Only the second wheel is used, so the date wheel is hidden instead of being removed from
		// the layout.
		montWheel.setVisibility(View.GONE);
		//时间
		AbstractWheel hourWh = (AbstractWheel) view.findViewById(R.id.time);
		AirportWheelAdapter adapter = new AirportWheelAdapter(getActivity());
		hourWh.setViewAdapter(adapter);
		// Must run after setViewAdapter so the index is applied against the airport items.
		hourWh.setCurrentItem(currentIndex);
		//取消
		view.findViewById(R.id.cancel).setOnClickListener(new FlightAirportFirstClickListener(this));
		//完成
		view.findViewById(R.id.complete).setOnClickListener(new FlightAirportConfirmListener(this,hourWh));
		view.findViewById(R.id.mark_layout).setOnClickListener(new FlightAirportThirdClickListener(this));
		return view;
	}

	/**
	 * 机场选择器，适配器
	 *
	 */
	final class AirportWheelAdapter extends AbstractTimeWheelAdapter
	{
		@Override
		public final int getItemsCount() {
			// Reporting 0 for a null list leaves the wheel empty instead of throwing.
			return list == null ? 0 : list.size();
		}

		protected final CharSequence getItemText(int index) {
			String text = "";
			if(list!=null&& list.size()>0)
			{
				// Keeps the index within the list before get(), so an out-of-range wheel index
				// shows the nearest airport.
				index = clampIndex(index);
				AirportInfo timeContext = list.get(index);
				text = timeContext.name;
			}
			return text;
		}

		/**
		 * Clamps to [0, size-1]; for a list of 3, index -1 becomes 0 and index 5 becomes 2.
		 * Callers guarantee a non-empty list, since an empty one would yield -1.
		 */
		private int clampIndex(int index) {
			index = index <= 0 ? 0 : index;
            index = index >= list.size() ? list.size()-1 : index;
			return index;
		}

		protected AirportWheelAdapter(Context context) {
			super(context, R.layout.time_picker_custom_time, 0);
			setItemTextResource(R.id.time_value);
		}

		@Override
		public final View getItem(int index, View view, ViewGroup parent) {
			// Takes the row view from the base adapter, then overwrites its text with the airport
			// name and tags it with the AirportInfo for that position.
			View out = super.getItem(index, view, parent);
			if(list!=null&& list.size()>0)
			{
				index = clampIndex(index);
				AirportInfo timeContext = list.get(index);
				TextView textView = (TextView) out.findViewById(R.id.time_value);
				textView.setText(timeContext.name);
				out.setTag(timeContext);
			}
			return out;
		}
	}




}

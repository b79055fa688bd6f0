/*
 * Shows a dialog with one wheel of integer delay values built from the RefreshConfig range.
 * onCreate reads the initial position from the "index" argument, and onCreateView fills list
 * through getList and binds DelayAdapter, which reads list directly. It wires the cancel, complete
 * and background clicks to listener objects, handing the wheel to the confirm listener. The static
 * accessors expose the callback and list to code holding the fragment.
 */
package com.ixratia.ucar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseDialogFragment;

import java.util.ArrayList;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.RangeConfig;
import unnamed.FlightDelayBackListener;
import unnamed.FlightDelayCloseListener;
import unnamed.FlightDelayConfirmListener;
import unnamed.ResultCallback;
import unnamed.RefreshConfig;

public class FlightDelayTime extends BaseDialogFragment {
	private ArrayList<Integer> list;
	
	public static ResultCallback getSelectListener(FlightDelayTime fragment) {
		return fragment.callback;
	}
	
	public static ArrayList getItems(FlightDelayTime fragment) {
		return fragment.list;
	}
	
	public static ResultCallback getCallback(FlightDelayTime fragment) {
		return fragment.callback;
	}

	private int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		if (args != null) {
			// getInt returns 0 when the key is missing, so the wheel then starts on the first
			// value.
			index = args.getInt("index");
		}
	}

	private View view;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout_delaytime, null);
		
		list = getList();

			AbstractWheel timeWheel = (AbstractWheel) view.findViewById(R.id.time);
			DelayAdapter timeAdapter = new DelayAdapter(getActivity());
			timeWheel.refresh();
			timeWheel.setViewAdapter(timeAdapter);
			timeWheel.setCurrentItem(index);
			
			view.findViewById(R.id.cancel).setOnClickListener(new FlightDelayBackListener(this));
			view.findViewById(R.id.complete).setOnClickListener(new FlightDelayConfirmListener(this,timeWheel));
			view.findViewById(R.id.mark_layout).setOnClickListener(new FlightDelayCloseListener(this));
		
		return view;
	}
	
	/**
	 * Builds start to end inclusive by step, e.g. 0, 60 and 15 give 0, 15, 30, 45, 60; a null
	 * range gives an empty list, and step must be positive for the loop to end.
	 */
	public static ArrayList<Integer> getList() {
		ArrayList<Integer> list = new ArrayList<Integer>();
		RefreshConfig refreshConfig = RefreshConfig.RefreshConfigHolder.getInstance();
		RangeConfig delayOffset = refreshConfig.getRange();
		if (delayOffset != null) {
			for (int i = delayOffset.start; i <= delayOffset.end; i += delayOffset.step) {
				list.add(Integer.valueOf(i));
			}
		}
		return list;
	}
	
	 final class DelayAdapter extends AbstractTimeWheelAdapter{
			
		/**
		 * Clamps to 0..size-1 so lookups from the wheel never read outside list.
		 */
		private int clampIndex(int index)
		 {
			 int j = index;
			 if (j <= 0) {
				 j = 0;
			 } else if (j >= list.size()) {
				 j = list.size() - 1;
			 }
			 return j;
		 }
		 
		 protected DelayAdapter(Context context) {
			 // The text view id is passed as 0 and set right after through setTextViewId.
			 super(context,R.layout.time_picker_custom_time,0);
			 setTextViewId(R.id.time_value);
		 }
		
		@Override
		public final int getCount() {
			return list.size();
		}
		
		/**
		 * 获取视图
		 */
		@Override
		public final View getView(int index ,View cachedView, ViewGroup parent) {
			Integer dateInt = Integer.valueOf(list.get(clampIndex(index)));
			View view = super.getView(index, cachedView, parent);
			TextView textView = (TextView) view.findViewById(R.id.time_value);
			textView.setText(String.valueOf(dateInt));
			return view;
		}
		
		protected final CharSequence getItemText(int index) {
			return "" + list.get(clampIndex(index));
		}

	}
	
	 public static final class DelayValue
	 {
	   public int offset;
	   public int time;
	 }
}

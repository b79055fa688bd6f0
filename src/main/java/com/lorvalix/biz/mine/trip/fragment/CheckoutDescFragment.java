package com.lorvalix.biz.mine.trip.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.CheckoutDescCloseListener;
import com.ixratia.ucar.pilot.R;

/**
 * Dialog showing desc (the "desc" argument), which is read once when the view is created. Taps on
 * the base layout go to CheckoutDescCloseListener.
 */
public class CheckoutDescFragment extends DialogFragment{
	private View view;
	private String desc = "";

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.checkout_description_fragment, null);
		if (getArguments() != null) {
			desc = getArguments().getString("desc", desc);
		}
		((TextView)view.findViewById(R.id.checkout_desc_text)).setText(desc);
		View baseLayout=view.findViewById(R.id.base_content_);
		baseLayout.setOnClickListener(new  CheckoutDescCloseListener  (this));
		return view;
	}
    
}

/*
 * Shows a payment message in a fee panel. The "remark" argument is looked up with
 * PaymentInfo.PaymentInfoHolder's getErrorMessage, and the result fills the payment_fees text.
 * Taps on mark_layout go to PaymentFeesCloseClickListener, which is given this fragment.
 */
package com.lorvalix.biz.mine.trip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;

import unnamed.PaymentFeesCloseClickListener;
import unnamed.PaymentInfo;
import com.ixratia.ucar.pilot.R;

public class PaymentFeesFragment extends BaseFragment {
	View view;
	String  remarkText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.payment_fees, null);
		// Arguments are required; a null bundle throws NullPointerException here.
		Bundle bundle = getArguments();
		// If the bundle has no "remark" key, getString returns null and that null is passed to the
		// lookup unchanged.
		String remark=bundle.getString("remark");
		remarkText=PaymentInfo.PaymentInfoHolder.getInstance().getErrorMessage(remark);
		TextView  remarkTect= (TextView)view.findViewById(R.id.payment_fees);
		// If the lookup returns null, the layout's default text stays.
		if (remarkText!=null) {
			remarkTect.setText(remarkText);
		}
		View mark_layout = view.findViewById(R.id.mark_layout);
		mark_layout.setOnClickListener(new PaymentFeesCloseClickListener(this));
		return view;
	}

}

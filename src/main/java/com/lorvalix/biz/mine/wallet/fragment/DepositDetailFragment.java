/*
 * Inflates the deposit detail layout and fills its text view with the long description held by the
 * PaymentInfo holder. Clicks on the mark layout go to DepositMarkListener, which receives this
 * fragment.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;

import unnamed.PaymentInfo;
import com.ixratia.ucar.pilot.R;
import unnamed.DepositMarkListener;

/**
 * Shows the long deposit description from PaymentInfo.
 */
public class DepositDetailFragment extends BaseFragment {
    View view;
    /**
     * This is read from the holder each time onCreateView runs, so a later change to the holder is
     * not shown until the view is created again.
     */
    String depositDetailText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.deposit_detail, null);
        depositDetailText = PaymentInfo.PaymentInfoHolder.getInstance().getLongDesc();

        TextView textView = (TextView) view.findViewById(R.id.deposit_detail_tv);
        // A null description keeps the text defined in the layout.
        if (depositDetailText != null) {
            textView.setText(depositDetailText);
        }

        View markLayout = view.findViewById(R.id.mark_layout);
        markLayout.setOnClickListener(new DepositMarkListener(this));

        return view;
    }

}

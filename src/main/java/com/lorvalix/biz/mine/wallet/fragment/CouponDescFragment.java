/*
 * Dialog that lists coupon usage notes, reading the invoice remarks from the shared
 * PaymentInfoHolder instance and inflating one coupon_tips_desc_item row per string under a fixed
 * title. The back button and the content area each pass clicks to a listener object that is given
 * this fragment.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseDialogFragment;

import unnamed.PaymentInfo;
import com.ixratia.ucar.pilot.R;
import unnamed.CouponBackListener;
import unnamed.CouponContentListener;

public class CouponDescFragment extends BaseDialogFragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        view = inflater.inflate(R.layout.coupon_desc_fragment, null);
        ImageView back = (ImageView) view.findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new CouponBackListener(this));

        String[] tipDescs = PaymentInfo.PaymentInfoHolder.getInstance().getInvoiceRemarks();

        TextView title = (TextView) view.findViewById(R.id.base_title);
        title.setText("代金券使用说明");

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.add_desc_layout);

        // A null or empty remarks array leaves add_desc_layout with no rows, and only the title
        // shows.
        if (tipDescs != null && tipDescs.length > 0) {
            for (int i = 0; i < tipDescs.length; i++) {
                String desc = tipDescs[i];
                LinearLayout layout_ = (LinearLayout) View.inflate(getActivity(),
                        R.layout.coupon_tips_desc_item, null);
                TextView descText = (TextView) layout_.findViewById(R.id.coupon_desc_tx);
                // Each row shows one remark string, in array order.
                descText.setText(desc);
                layout.addView(layout_);
            }
        }

        view.findViewById(R.id.base_content_).setOnClickListener(new CouponContentListener(this));
        return view;
    }
}

/*
 * Shows a screen that describes credit-card details. It inflates a layout, sets a fixed title and
 * gives the back button a click listener that receives this fragment. It then reads the short
 * description strings held by the shared PaymentInfo holder and adds one numbered TextView for
 * each into a vertical container.
 */
package com.ixratia.ucar.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;

import unnamed.CreditCardDepictClickListener;
import unnamed.PaymentInfo;

public class CreditCardDepictFragment extends BaseFragment {

    private View view;
    private TextView titleView;
    private LinearLayout depictLayout;
    private ImageView backButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params that the XML root declares are not resolved
        // against the container.
        view = inflater.inflate(R.layout.creditcard_depict_fragment_layout, null);
        titleView = (TextView) view.findViewById(R.id.base_title);
        titleView.setText(getString(R.string.myuser_createcred_title_depict));

        depictLayout = (LinearLayout) view.findViewById(R.id.depict);
        backButton = (ImageView) view.findViewById(R.id.back_title);
        backButton.setOnClickListener(new CreditCardDepictClickListener(this));

        // A null or empty array adds no rows, so the description area stays empty while the title
        // and back button still work.
        if (PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs() != null && PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs().length > 0) {
            String[] str = PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs();
            // Numbering starts at 1 and goes up once per string, so {"a","b"} shows as "1.a" and
            // "2.b".
            int i = 1;
            for (String s : str) {
                TextView textView = new TextView(getActivity());
                textView.setTextColor(getResources().getColor(R.color.myuser_text_black_trans_54));
                // getDimension already returns pixels, so the unit must be PX; the default SP unit
                // would scale the size a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_24px));
                textView.setText(i + "." + s);
                // Adds a fixed pixel gap between lines, and the 1.0 multiplier keeps the font's
                // normal line height.
                textView.setLineSpacing((int) getResources().getDimension(R.dimen.dd_dimen_18px), 1.0f);
                depictLayout.addView(textView);
                i++;
            }
        }
        return view;
    }
}

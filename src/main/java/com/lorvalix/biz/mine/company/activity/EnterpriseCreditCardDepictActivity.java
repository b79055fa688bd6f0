/*
 * Overrides initViews to wire the back button and, when the shared PaymentInfo holder has credit
 * card tips, to show them as one numbered list in a single styled TextView added to the depict
 * container.
 */
package com.lorvalix.biz.mine.company.activity;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.biz.mine.wallet.activity.CreditCardDepictActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.CreditCardDepictBackListener;
import unnamed.PaymentInfo;

public class EnterpriseCreditCardDepictActivity extends CreditCardDepictActivity {

    ImageView backView;

    private LinearLayout depictContainer;

    @Override
    public final void initViews() {
        backView = (ImageView) findViewById(R.id.back_title);
        backView.setOnClickListener(new CreditCardDepictBackListener(this));

        depictContainer = (LinearLayout) findViewById(R.id.depict);
        // Nothing is added when the tips array is null or empty, so the container keeps only what
        // its layout defines.
        if (PaymentInfo.PaymentInfoHolder.getInstance().getCreditCardTips() != null
                && PaymentInfo.PaymentInfoHolder.getInstance().getCreditCardTips().length > 0) {
            StringBuffer mTips = new StringBuffer();
            String[] tips = PaymentInfo.PaymentInfoHolder.getInstance().getCreditCardTips();
            // i indexes the array while n is the 1-based label, so tips {"A", "B"} become
            // "1.A\n2.B\n", with the trailing newline kept.
            for (int i = 0,n = 1; i < tips.length; i++,n++) {
                mTips.append(n).append(".").append(tips[i]).append("\n");
            }
            TextView tv = new TextView(this);
            tv.setTextColor(getResources().getColor(R.color.myuser_text_black_trans_54));
            // The dimension is already in pixels, so the size is set in COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_dimen_24px));
            tv.setText(mTips.toString());
            tv.setLineSpacing((int)getResources().getDimension(R.dimen.dd_dimen_18px), 1);
            depictContainer.addView(tv);
        }
    }
}

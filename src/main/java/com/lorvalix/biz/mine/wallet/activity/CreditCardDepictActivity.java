/*
 * Screen that shows the short payment descriptions from the shared PaymentInfoHolder as one
 * numbered block of text. onCreate sets the layout and title and then calls initViews, which wires
 * the back button and builds the text view only when descriptions exist.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.CreditCardBackClickListener;
import unnamed.PaymentInfo;

public class CreditCardDepictActivity extends BaseActivity {
    private LinearLayout depictLayout;
ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creditcard_depict_fragment_layout);
        initTitle(R.string.myuser_createcred_title_depict);
        initViews();
    }

    public void initViews() {
         backButton=(ImageView)findViewById(R.id.back_title);
         backButton.setOnClickListener(new CreditCardBackClickListener(CreditCardDepictActivity.this));
        depictLayout=(LinearLayout)findViewById(R.id.depict);



        // A null or empty array adds nothing, leaving the depict container empty.
        if (PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs() != null
                && PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs().length > 0) {
            int index = 1;
            StringBuffer sb = new StringBuffer();
            String[] shortDescs = PaymentInfo.PaymentInfoHolder.getInstance().getShortDescs();
            for (String shortDesc : shortDescs) {
                // Numbering starts at 1 and every entry ends in a newline, so descriptions A and B
                // become 1.A, newline, 2.B, newline.
                sb.append(index).append(".").append(shortDesc).append("\n");
                index++;
            }
            TextView textView = new TextView(this);
            textView.setTextColor(this.getResources().getColor(R.color.myuser_text_black_trans_54));
            // getDimension already returns pixels, so the size is passed in the pixel unit to
            // avoid scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.dd_dimen_24px));
            textView.setText(sb.toString());
            textView.setLineSpacing((int) this.getResources().getDimension(R.dimen.dd_dimen_18px), 1);

            depictLayout.addView(textView);
        }
    }

}

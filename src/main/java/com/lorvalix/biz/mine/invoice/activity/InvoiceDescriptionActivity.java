/*
 * Shows up to six numbered invoice description rows taken from the coupon-usage strings in the
 * shared PaymentInfo holder. When the first string starts with either invoice illustration text,
 * it is skipped, so both the copied descriptions and invoiceCount leave it out. displayCount caps
 * the rows at six, matching the six icons. Pressing back returns RESULT_OK.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.InvoiceDescriptionBackClickListener;
import unnamed.PaymentInfo;

public class InvoiceDescriptionActivity extends BaseActivity {

    private ImageView backButton = null;
    private String[] descriptions = new String[]{};

    private int invoiceCount;                                       // 返回的发票描述的条数

    private int displayCount;                                           // 最终展示的条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_description_layout);
        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new InvoiceDescriptionBackClickListener(this));

        // The first pass copies the strings to show into descriptions; a null or empty source
        // leaves it as the initial empty array.
        if (PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages() != null) {
            if (PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages().length != 0) {
                invoiceCount = PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages().length;
                // descriptions is filled whenever there is at least one entry.
                if (invoiceCount != 0) {

                    if (PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[0].startsWith(
                            getResources().getString(R.string.invoice_illustration)) ||
                            PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[0].startsWith(
                                    getResources().getString(R.string.invoice_illustration2)
                            )) {
                        // 那么不显示发票描述数组的第一个元素，实际发票详情个数需要减去1
                        descriptions = new String[invoiceCount-1];
                        // Shifts each entry down by one index, so five source strings give four
                        // descriptions at indices 0 to 3.
                        for (int i = 1; i<invoiceCount; i++){
                            descriptions[i-1] = PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[i];
                        }
                    } else {
                        descriptions = new String[invoiceCount];
                        for (int i = 0; i<invoiceCount; i++){
                            descriptions[i] = PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[i];
                        }
                    }

                }
            }
        }

        // The second pass settles invoiceCount: it keeps the full length from the first pass, or
        // becomes one less when the first string is skipped. For example, eight strings with the
        // first skipped give invoiceCount 7.
        if (PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages() != null
                && PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages().length != 0) {
            // 判断第一个元素是否为发票说明
            if (PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[0].startsWith(
                    getResources().getString(R.string.invoice_illustration)) ||
                    PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages()[0].startsWith(
                            getResources().getString(R.string.invoice_illustration2)
                    )) {
                // 那么不显示发票描述数组的第一个元素，实际发票详情个数需要减去1
                invoiceCount = PaymentInfo.PaymentInfoHolder.getInstance().getCouponUsages().length - 1;
            }
            int[] icon = {R.drawable.desc1, R.drawable.desc2, R.drawable.desc3, R.drawable.desc4, R.drawable.desc5, R.drawable.desc6};
            // Capping at six keeps icon[i] in range; with invoiceCount 7 only six rows appear, and
            // with 3 all three do.
            displayCount = Math.min(6, invoiceCount);
            for (int i = 0; i < displayCount; i++) {
                // Each row is inflated without a parent and added to the invoice_description
                // container before its image and text are set.
                View view = LayoutInflater.from(this).inflate(R.layout.invoice_description_item_info, null);
                ((LinearLayout) findViewById(R.id.invoice_description)).addView(view);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_number);
                TextView textView = (TextView) view.findViewById(R.id.invoice_item);
                imageView.setBackgroundResource(icon[i]);
                textView.setText(descriptions[i]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK to the caller before finishing.
        setResult(Activity.RESULT_OK);
        finish();
    }
}

/*
 * Shows one invoice. onCreate reads the id from the starting intent, hides the container and sends
 * a history info request whose callback is given this activity. The static builders inflate title,
 * account, item and divider rows with no parent. Every builder except the divider returns null
 * when its required text is empty, so null must be checked before a row is added to the container.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.request.InvoiceHistroyInfoRequest;

import com.ixratia.ucar.pilot.R;
import unnamed.InvoiceDetailBackClickListener;
import unnamed.InvoiceDetailQueryCallback;
import unnamed.MapiRequestDispatcher;

/**
 * Shows one invoice, queried by the id passed under "invoiceId".
 */
public class InvoiceDetailActivity extends BaseActivity {

    private ImageView backButton;
    private LinearLayout container = null;
    private String invoiceId;
    /**
     * Built once in onCreate from the intent's id and sent at once; nothing else in this class
     * sends it again.
     */
    private InvoiceHistroyInfoRequest invoiceRequest;

    /**
     * Returns null unless both desc and value are non-empty, so callers must skip null before
     * adding the view.
     */
    public static View createItemView(InvoiceDetailActivity invoiceDetailActivity, String desc, String value) {
        View view = null;
        // TextUtils.isEmpty treats null and "" alike. For example, desc "Amount" with a null value
        // gives no row.
        if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(value)) {
            view = LayoutInflater.from(invoiceDetailActivity.context).inflate(R.layout.activity_bill_record_info_layoutitem, null);
            ((TextView) view.findViewById(R.id.itemdesc)).setText(desc);
            ((TextView) view.findViewById(R.id.itemvalue)).setText(value);
        }
        return view;
    }

    /**
     * Unlike the other builders, this always inflates a divider and never returns null, so its
     * result needs no null check.
     */
    public static View createLineView(InvoiceDetailActivity invoiceDetailActivity) {
        return LayoutInflater.from(invoiceDetailActivity.context).inflate(R.layout.activity_bill_record_info_line, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_record_info_layout);
        container = (LinearLayout) findViewById(R.id.viewcontainer);
        // Kept hidden here. getContainer exposes it to code outside this class.
        container.setVisibility(View.GONE);
        // The starter must use this exact key; without it, a null id is sent.
        invoiceId = getIntent().getStringExtra("invoiceId");
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new InvoiceDetailBackClickListener(this));
        invoiceRequest = new InvoiceHistroyInfoRequest();
        // The id is set before the send below, so the query carries the value read from the
        // intent.
        invoiceRequest.setInvoiceId(invoiceId);
        // The callback is handed this activity, so it can reach getContainer and the public static
        // row builders.
        MapiRequestDispatcher.send(this, invoiceRequest, new InvoiceDetailQueryCallback(this));
    }

    /**
     * Returns null when the title is empty.
     */
    public static View createTitleView(InvoiceDetailActivity invoiceDetailActivity, String title) {
        View view = null;
        if (!TextUtils.isEmpty(title)) {
            view = LayoutInflater.from(invoiceDetailActivity.context).inflate(R.layout.activity_bill_record_info_layouttitle, null);
            ((TextView) view.findViewById(R.id.billrecordtitle)).setText(title);
        }
        return view;
    }

    /**
     * Returns null unless both title and account are non-empty.
     */
    public static View createAccountView(InvoiceDetailActivity invoiceDetailActivity,
                                         String title, String account) {
        View view = null;
        // Both strings are required. For example, title "Account" with an empty account returns
        // null and no half-filled row is built.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(account)) {
            view = LayoutInflater.from(invoiceDetailActivity.context).inflate(R.layout.activity_bill_record_info_account, null);
            ((TextView) view.findViewById(R.id.billrecordtitle)).setText(title);
            ((TextView) view.findViewById(R.id.billrecordaccount)).setText(account);
        }
        return view;
    }

    public static LinearLayout getContainer(InvoiceDetailActivity invoiceDetailActivity) {
        return invoiceDetailActivity.container;
    }
}

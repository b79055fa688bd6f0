/*
 * Shows the invoice entry screen, whose buttons open the invoice sub-screens, and keeps the latest
 * address bundle received by broadcast so it can be passed along. onCreate registers the receiver
 * before initView starts ParseAddressService, so the receiver is already listening when the
 * service starts. The receiver overwrites the shared addressBundle field, which onClick puts into
 * the intents for the money, journey and preset-info screens. Each click is wrapped in a join
 * point that is handed to ClickTrackAspect.afterClick in a finally block, and onDestroy
 * unregisters the receiver.
 */
package com.lorvalix.biz.mine.invoice.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.invoice.service.ParseAddressService;

import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 申请发票的入口页面
 */
public class InvoiceEnterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Describes the onClick execution once per class; onClick combines it with this activity and
     * the clicked view into a per-click join point.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;

    InvoiceEnterActivity.BundleReceiver bundleReceiver = new InvoiceEnterActivity.BundleReceiver();
    /**
     * Starts empty, so screens opened before any broadcast arrives receive an empty bundle; the
     * receiver replaces it.
     */
    Bundle addressBundle = new Bundle();

    // 点击事件的切入点
    static {
        Factory factory = new Factory("InvoiceEnterActivity.java", InvoiceEnterActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.activity.InvoiceEnterActivity", "android.view.View",
                        "v", "", "void"), 72);
    }

    final class BundleReceiver extends BroadcastReceiver {
        public final void onReceive(Context context, Intent intent) {
            // Replaces the shared bundle outright; if the intent lacks a "bundle" extra,
            // getBundleExtra yields null and later clicks forward that null.
            addressBundle = intent.getBundleExtra("bundle");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invoive_enter_layout);
        getIntentFilter();
        initView();
    }

    //注册BundleInfo的广播
    private void getIntentFilter() {
        IntentFilter filterBundle = new IntentFilter("BROADCAST_ACTION");
        filterBundle.addCategory(Intent.CATEGORY_DEFAULT);
        // From Android 13 on, the not-exported flag limits delivery to broadcasts from this app;
        // older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bundleReceiver, filterBundle, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bundleReceiver, filterBundle);
        }
    }

    public void initView() {
        initTitle(R.string.myuser_invoice);

        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);

        TextView textBtn = (TextView) findViewById(R.id.text_btn);
        textBtn.setVisibility(View.VISIBLE);
        textBtn.setText(getString(R.string.invoice_illustration));
        findViewById(R.id.text_btn).setOnClickListener(this);

        findViewById(R.id.invoice_money_billing).setOnClickListener(this);
        findViewById(R.id.invoice_journey_billing).setOnClickListener(this);
        findViewById(R.id.invoice_itinerary_order).setOnClickListener(this);
        findViewById(R.id.invoice_history_).setOnClickListener(this);
        findViewById(R.id.invoice_info_setting).setOnClickListener(this);

        // Started each time initView runs, which is after the receiver has been registered in
        // onCreate.
        startService(new Intent(this, ParseAddressService.class));
    }

    @Override
    public void onClick(View v) {
        JoinPoint ajc$tjp_1 = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // When debug mode is reported, no screen opens, but the finally block still reports
            // the click.
            if (AppUtils.isDebugMode()) {
                return;
            }
            if (v.getId() == R.id.invoice_money_billing) {
                Intent intent = new Intent(this, InvoiceMoneyActivity.class);
                intent.putExtra("addressBundle", addressBundle);
                startActivity(intent);
            } else if (v.getId() == R.id.invoice_journey_billing) {
                Intent intent = new Intent(this, InvoiceJourneyActivity.class);
                intent.putExtra("addressBundle", addressBundle);
                //发票申请入口页面是否是配偶
                intent.putExtra("isFamily", getIntent().getBooleanExtra("isFamily", false));
                startActivity(intent);
            } else if (v.getId() == R.id.invoice_itinerary_order) {
                startActivity(new Intent(this, ElectronicOrderActivity.class));
            } else if (v.getId() == R.id.invoice_history_) {
                startActivity(new Intent(this, InvoiceListActivity.class));
            } else if (v.getId() == R.id.invoice_info_setting) {
                //发票预设信息
                Intent intent = new Intent(this, InvoicePriorSetInfoActivity.class);
                intent.putExtra("lastSubmitBundle", addressBundle);
                intent.putExtra("fromEnter", true);
                // Opened for a result with request code 10201, with a flag telling that screen it
                // was reached from this entry page.
                startActivityForResult(intent, 10201);
            } else if (v.getId() == R.id.text_btn) {
                //发票开具说明
                startActivity(new Intent(this, InvoiceDescriptionActivity.class));

            }else if (v.getId() == R.id.back_title) {
                onBackPressed();

            }
        } finally {
            // Runs on every exit from the try, including the debug early return, so each click is
            // reported exactly once.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.afterClick(ajc$tjp_1);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller whether the user taps the back icon or uses system back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bundleReceiver != null) {
            unregisterReceiver(bundleReceiver);
        }
    }
}

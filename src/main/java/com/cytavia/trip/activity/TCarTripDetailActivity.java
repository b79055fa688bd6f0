/*
 * Shows a ride order's detail screen. It reads the order id and origin from the launching intent,
 * requests the order detail over the network with a callback bound to this activity, and swaps in
 * one of four fragments according to the order status. The static helpers let code holding an
 * instance reach the stored detail, the reload and the status switch, which are otherwise private
 * or instance-bound. A pay-mode broadcast receiver is registered in onCreate and unregistered in
 * onDestroy. Either back path returns RESULT_OK and, when the screen was opened from dispatch,
 * first relaunches the main map.
 */
package com.cytavia.trip.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.cytavia.trip.fragment.TCarAppraiseTripFragment;
import com.cytavia.trip.fragment.TCarAppraisedTripFragment;
import com.cytavia.trip.fragment.TCarCancelTripFragment;
import com.cytavia.trip.fragment.TCarTobePaidTripFragment;
import com.cytavia.trip.mapi.detail.TCarTripDetailRequest;
import com.cytavia.trip.model.TCarOrderDetailEntry;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.homepage.activity.MainMapActivity;

import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.TCarTripDetailCallback;
import unnamed.TCarPayModeReceiver;

/**
 * 行程详情
 */
public class TCarTripDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Pay-mode broadcast receiver. It is created and registered in every onCreate, so onDestroy
     * always finds it non-null and unregisters it.
     */
    private BroadcastReceiver tripReceiver;
    private String orderId;
    /**
     * Last order detail stored through setOrderDetail. It stays null until then, and openAppraise
     * and openFeeDetail then launch without extras.
     */
    public TCarOrderDetailEntry orderDetail;
    /**
     * Origin tag from the intent. Only "dispatch", in any letter case, makes leaving the screen
     * reopen the main map.
     */
    private String comeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tcar_trip_detail_layout);
        if (tripReceiver == null) {
            tripReceiver = new TCarPayModeReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ixratia.ACTION_TCAR_PAY_MODE");
        registerReceiver(tripReceiver, intentFilter);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            comeFrom = getIntent().getStringExtra("comeFrom");
        }
        LogUtils.logDebug("t_car_trip --getData orderId  - " + orderId);
        initTitle(R.string.wait_result_detail_button);
        findViewById(R.id.back_title).setOnClickListener(this);
        fetchTripDetailData();
    }

    /**
     * Builds a detail request for the current orderId and dispatches it. The result goes to a
     * callback holding this activity, so the same path serves the first load and every reload.
     */
    private void fetchTripDetailData() {
        TCarTripDetailRequest detailRequest = new TCarTripDetailRequest();
        LogUtils.logDebug("t_car_trip - fetchTripDetailData  - " + orderId);
        detailRequest.setOrderId(orderId);
        MapiRequestDispatcher.send(TCarTripDetailActivity.this, detailRequest, new TCarTripDetailCallback(TCarTripDetailActivity.this));
    }

    /**
     * Replaces the content area with a fresh fragment for the tag, and removes any fragment
     * already holding that tag in the same transaction. An unknown tag creates nothing, so the
     * transaction is never committed and the screen stays as it is. commitAllowingStateLoss lets
     * this run after state has been saved, and exceptions are printed rather than thrown.
     */
    private void showFragment(String fragmentTag) {
        try {
            // A finishing activity gets no transaction at all.
            if (!isFinishing()) {
                FragmentTransaction transaction = manager.beginTransaction();
                Fragment changeDetailFragment = manager.findFragmentByTag(fragmentTag);
                if (changeDetailFragment != null) {
                    transaction.remove(changeDetailFragment);
                }
                BaseFragment replaceFragment = null;
                if ("to_be_paid".equals(fragmentTag)) {
                    replaceFragment = new TCarTobePaidTripFragment();
                } else if ("appraise".equals(fragmentTag)) {
                    replaceFragment = new TCarAppraiseTripFragment();
                } else if ("appraised".equals(fragmentTag)) {
                    replaceFragment = new TCarAppraisedTripFragment();
                } else if ("cancel".equals(fragmentTag)) {
                    replaceFragment = new TCarCancelTripFragment();
                }
                if (replaceFragment != null) {
                    transaction.replace(R.id.base_content_layout, replaceFragment, fragmentTag).commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                // The dispatch redirect starts before finish, so the main map opens while this
                // screen closes.
                backToDispatch();
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the appraisal screen's request code, 10109, triggers a reload, so the detail
        // reflects the new appraisal; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10109:
                    fetchTripDetailData();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (tripReceiver != null) {
            unregisterReceiver(tripReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        backToDispatch();
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Static accessors that take the activity, so outside code holding an instance can read or set
     * the order detail. The setter returns its argument so it can be used inside an expression.
     */
    public static TCarOrderDetailEntry getOrderDetail(TCarTripDetailActivity activity) {
        return activity.orderDetail;
    }

    public static TCarOrderDetailEntry setOrderDetail(TCarTripDetailActivity activity, TCarOrderDetailEntry orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    public static void refreshTripDetail(TCarTripDetailActivity activity) {
        activity.fetchTripDetailData();
    }

    /**
     * Starts the appraisal screen with the driver info and order id under request code 10109,
     * whose OK result reloads this detail.
     */
    public final void openAppraise(){
        Intent intent = new Intent(this, TCarAppraiseDriverActivity.class);
        if (orderDetail != null) {
            intent.putExtra("driverInfo", orderDetail.driverInfos);
            intent.putExtra("orderId", orderDetail.id);
        }
        startActivityForResult(intent, 10109);
    }

    public final void openFeeDetail() {
        Intent intent = new Intent(this, TCarTripFeeDetailActivity.class);
        if (orderDetail != null) {
            intent.putExtra("orderId", orderDetail.id);
        }
        startActivityForResult(intent, 10112);
    }

    /**
     * Acts only when the origin is "dispatch", compared case-insensitively; a null or empty origin
     * is skipped. It then starts the main map with goHomeType 4, and CLEAR_TOP drops any
     * activities stacked above an existing main map instance.
     */
    private void backToDispatch() {
        if (!TextUtils.isEmpty(comeFrom) && comeFrom.equalsIgnoreCase("dispatch")) {
            Intent intent = new Intent();
            intent.setClass(context, MainMapActivity.class);
            intent.putExtra("goHomeType", 4);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Maps order status to a fragment tag: 3210, 3211 and 7110 show to_be_paid, 5100 shows
     * appraise, 5200 shows appraised, and 7100 and 7300 show cancel. Any other status leaves the
     * current content unchanged.
     */
    public static void displayDetailByStatus(TCarTripDetailActivity activity, int orderStatus) {
        LogUtils.logDebug("t_car_trip --displayDetailByStatus status  - " + orderStatus);
        switch (orderStatus){
            case 3210:
            case 3211:
            case 7110:
                activity.showFragment("to_be_paid");
                break;
            case 5100:
                activity.showFragment("appraise");
                break;
            case 5200:
                activity.showFragment("appraised");
                break;
            case 7100:
            case 7300:
                activity. showFragment("cancel");
                break;
        }
    }
}

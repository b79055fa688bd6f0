/*
 * Hosts a DispatchFragement and copies the order, city, location and type extras from the
 * launching Intent into the fragment's arguments under the same keys. The activity finishes when a
 * CancelSuccessEvent reaches onEventMainThread. Back presses are handed to the fragment instead of
 * using the default behaviour.
 */
package com.lorvalix.rollorder.activity;

import android.os.Bundle;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

import unnamed.CancelSuccessEvent;

public class DispatchActivity extends BaseActivity {

    private DispatchFragement dispatchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_layout);

        BaseCityInfo cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("cityInfo");
        String orderId = getIntent().getStringExtra("order_id");
        CreateOrderResponseModel data = (CreateOrderResponseModel) getIntent().getSerializableExtra("data");
        CreateOrderData createOrderData = (CreateOrderData) getIntent().getSerializableExtra("createOrderData");
        // Missing boolean and int extras default to false and 0, while missing string and
        // serializable extras come back null and are passed on as null.
        boolean from = getIntent().getBooleanExtra("from", false);
        String upLat = getIntent().getStringExtra("upLat");
        String upLng = getIntent().getStringExtra("upLng");
        int type = getIntent().getIntExtra("type", 0);
        String typetitle = getIntent().getStringExtra("typetitle");
        // The field is null on every fresh instance, so in onCreate this branch always creates a
        // new fragment.
        if (dispatchFragment == null) {
            dispatchFragment = new DispatchFragement();
            Bundle bundle = new Bundle();
            // Always false from this activity, unlike the other arguments, which are copied from
            // the Intent.
            bundle.putBoolean("fromMainMapFragement", false);
            bundle.putSerializable("cityInfo", cityInfo);
            bundle.putString("order_id", orderId);
            bundle.putSerializable("data", data);
            bundle.putSerializable("createOrderData", createOrderData);
            bundle.putBoolean("from", from);
            bundle.putString("upLat", upLat);
            bundle.putString("upLng", upLng);
            bundle.putInt("type", type);
            bundle.putString("typetitle", typetitle);
            dispatchFragment.setArguments(bundle);
        }
        addFragment(R.id.activity_main_layout, dispatchFragment);
    }

    /**
     * Closes this screen whenever a CancelSuccessEvent arrives; the event's contents are not read.
     */
    public void onEventMainThread(CancelSuccessEvent cancelSuccessEvent) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key closes the activity only if the
        // fragment does that itself.
        if (dispatchFragment != null) {
            dispatchFragment.onBackPressed();
        }
    }
}

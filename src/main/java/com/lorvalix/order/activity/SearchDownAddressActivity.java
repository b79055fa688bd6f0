/*
 * Hosts SearchDownAddressFragment for choosing a drop-off address and hands the chosen location
 * back to the caller. onCreate copies the caller's intent extras into a fresh bundle and fills in
 * the city's coordinates when the current position is missing. It also derives a "from" code for
 * the caller and pushes the fragment with request code 10161. finishWithResult turns a selection
 * bundle into the activity result, and its shape depends on the fromDispatch flag recorded in
 * onCreate.
 */
package com.lorvalix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

public class SearchDownAddressActivity extends BaseActivity {

    private RelativeLayout topLayout;
    private SearchDownAddressFragment fragment;
    private BaseCityInfo cityInfo;
    /**
     * Current position from the caller; a 0 in either value makes onCreate fall back to the
     * coordinates of the passed city.
     */
    private double lat, lng;
    /**
     * true是调度，false是普通预约订单
     */
    private boolean fromDispatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        // The top bar is hidden on this screen, leaving the fragment container as the content.
        topLayout.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // 给列表加上当前位置经纬度
            if (getIntent() != null) {
                lat = getIntent().getDoubleExtra("lat", 0);
                lng = getIntent().getDoubleExtra("lng", 0);
            }
            // Every listed key is written even when the caller omitted it, using null, false or 0,
            // so the fragment can read each key without checking for presence.
            Bundle pBundle = new Bundle();
            copyExtra("startCityId", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("fromDispath", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("title", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("up_address", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("fromOrder", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("beginlat", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("beginlon", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("orderId", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("isStart", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("isEnd", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("isMyCommon", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            copyExtra("lat", intent, pBundle, IntentKeyTypes.DOUBLE_TYPE);
            copyExtra("lng", intent, pBundle, IntentKeyTypes.DOUBLE_TYPE);
            copyExtra("address", intent, pBundle, IntentKeyTypes.STRING_TYPE);
            copyExtra("custom_address", intent, pBundle, IntentKeyTypes.BOOLEAN_TYPE);
            // cityListType defaults to 250 when the caller sends none.
            pBundle.putInt("cityListType", getIntent().getIntExtra("cityListType", 250));
            cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("cityInfo");
            if(cityInfo != null) {
                pBundle.putSerializable("cityInfo", cityInfo);
                // Either coordinate being 0 replaces both with the city's and overwrites the lat
                // and lng copied above; for example, lat 0 with lng 116.4 becomes city_lat and
                // city_lng.
                if (lat == 0 || lng == 0) {
                    pBundle.putDouble("lat", cityInfo.city_lat);
                    pBundle.putDouble("lng", cityInfo.city_lng);
                }
            }
            Configs config = (Configs) getIntent().getSerializableExtra("config");
            if(config != null) {
                pBundle.putSerializable("config", config);
            }
            
            // Picks one "from" code by priority: dispatch gives 1, an order id 3, a common address
            // 2, a custom address 4, and anything else 5. A caller passing both orderId and
            // isMyCommon therefore gets 3.
            if (intent.getBooleanExtra("fromDispath", false)) {
                fromDispatch = true;
                pBundle.putInt("from", 1);
            } else if (intent.getStringExtra("orderId") != null) {
                pBundle.putInt("from", 3);
            } else if (intent.getBooleanExtra("isMyCommon", false)) {
                pBundle.putInt("from", 2);
            }

            else if (intent.getBooleanExtra("custom_address", false)) {
                pBundle.putInt("from", 4);
            }else {
                pBundle.putInt("from", 5);
            }
            fragment = SearchDownAddressFragment.newInstance(pBundle);
            pushFragmentForResult(fragment, 10161);
        }
    }

    /**
     * Copies one extra under the same key with the matching typed getter; an absent extra is
     * stored as that getter's default rather than skipped.
     */
    private static void copyExtra(String key, Intent intent, Bundle bundle, IntentKeyTypes type) {
        if (intent != null) {
            switch (type) {
            case STRING_TYPE:
                bundle.putString(key, intent.getStringExtra(key));
                break;
            case BOOLEAN_TYPE:
                bundle.putBoolean(key, intent.getBooleanExtra(key, false));
                break;
            case INT_TYPE:
                bundle.putInt(key, intent.getIntExtra(key, 0));
                break;
            case DOUBLE_TYPE:
                bundle.putDouble(key, intent.getDoubleExtra(key, 0));
                break;
            default:
                break;
            }
        }
    }

    public static enum IntentKeyTypes {
        STRING_TYPE, BOOLEAN_TYPE, INT_TYPE, DOUBLE_TYPE
    }

    @Override
    protected int[] setFragmentContainerIds() {
        return new int[] { R.id.main_layer_layout };
    }

    /**
     * 结束自己，并将location带回去
     */
    public final void finishWithResult(Bundle locationSelect) {
        // A null bundle closes the screen without setResult, so the caller gets the default
        // cancelled result. Dispatch callers receive every key of the selection bundle. Other
        // callers receive only location_select and city_info, put back as extras under the same
        // names.
        if (locationSelect == null) {
            finish();
        } else {
            if (fromDispatch) {
                Intent returnIntent = new Intent();
                returnIntent.putExtras(locationSelect);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                BaseCityInfo cityInfo = (BaseCityInfo) locationSelect.getSerializable("city_info");
                NormalLocation location = (NormalLocation) locationSelect.getSerializable("location_select");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("location_select", location);
                returnIntent.putExtra("city_info", cityInfo);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

}

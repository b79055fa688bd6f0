/*
 * Hosts SearchUpAddressActivityFragment for choosing a pickup address and returns the choice to
 * the caller. onCreate reads a few flags and the current position, then copies a fixed list of
 * intent extras into the fragment's bundle. It substitutes the city's coordinates when the
 * position is missing, derives a "from" code, and pushes the fragment with request code 10160. For
 * custom-address callers it also inflates a use-GPS header whose button gets a
 * SearchUpAddressClickListener tied to this activity. finishWithResult builds the result in one of
 * three shapes, and onDestroy unregisters from the default EventBus.
 */
package com.lorvalix.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

import de.greenrobot.event.EventBus;
import unnamed.SearchUpAddressClickListener;

/**
 * Pickup-address counterpart of SearchDownAddressActivity. It keeps the top bar visible, adds a
 * custom-city result path, and unregisters from the EventBus on destroy.
 */
public class SearchUpAddressActivity extends BaseActivity {
    private BaseCityInfo cityInfo;
    /**
     * Static accessor for the city passed in the intent. It returns null before onCreate runs or
     * when the caller sent no cityInfo extra.
     */
    public static BaseCityInfo getCityInfo(SearchUpAddressActivity activity){
        return activity.cityInfo;
    }
    private RelativeLayout topLayout;
    private SearchUpAddressActivityFragment fragment;
    /**
     * Flags read in onCreate; isCommon comes from the "isCommon" extra, a separate key from the
     * "isMyCommon" value copied for the fragment.
     */
    private boolean isStart;
    private boolean isEnd;
    private boolean isCommon;
    private boolean customAddress;
    private double lat, lng;
    /**
     * Becomes true in onCreate only when the fromDispath extra is true. It selects the full-bundle
     * result in finishWithResult unless isFromCustom is set.
     */
    private boolean fromDispatch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        // Unlike the drop-off screen, this screen leaves the top bar visible.
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        Intent intent = getIntent();
        if (intent != null) {
            // 给列表加上当前位置经纬度
            if (getIntent() != null) {
                isStart = getIntent().getBooleanExtra("isStart", false);
                isEnd = getIntent().getBooleanExtra("isEnd", false);
                isCommon = getIntent().getBooleanExtra("isCommon", false);
                lat = getIntent().getDoubleExtra("lat", 0);
                lng = getIntent().getDoubleExtra("lng", 0);
            }
            // Each key is written even when absent (as null, false or 0), so the fragment can read
            // them all without checks; startCityId is not in this list.
            Bundle pBundle = new Bundle();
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
            pBundle.putInt("cityListType", getIntent().getIntExtra("cityListType", 250));
            cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("cityInfo");
            if(cityInfo != null) {
                pBundle.putSerializable("cityInfo", cityInfo);
                // If either coordinate is 0, both are replaced with the city's, overwriting the
                // copied lat and lng; for example, lat 31.2 with lng 0 still becomes city_lat and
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
            
            // The first matching case sets "from": dispatch gives 1, a present order id 3, a
            // common address 2, a custom address 4, and anything else 5. A custom-address caller
            // that also passes an orderId gets 3.
            if (intent.getBooleanExtra("fromDispath", false)) {
                fromDispatch = intent.getBooleanExtra("fromDispath", false);
                pBundle.putInt("from", 1);
            } else if (intent.getStringExtra("orderId") != null) {
                pBundle.putInt("from", 3);
            } else if (intent.getBooleanExtra("isMyCommon", false)) {
                pBundle.putInt("from", 2);
            } else if (intent.getBooleanExtra("custom_address", false)) {
                pBundle.putInt("from", 4);
            } else {
                pBundle.putInt("from", 5);
            }
            customAddress = intent.getBooleanExtra("custom_address", false);
            if (customAddress) {
                // The header is inflated with a null parent, and here only its use_gps button is
                // looked up and given a click listener.
                View headUseGps = LayoutInflater.from(this).inflate(R.layout.head_use_gps, null);
                View useGps = headUseGps.findViewById(R.id.use_gps);
                useGps.setOnClickListener(new SearchUpAddressClickListener(this));
            }
            fragment = SearchUpAddressActivityFragment.newInstance(pBundle);
            pushFragmentForResult(fragment, 10160);
        }
    }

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
        // A null bundle closes without setResult, leaving the default cancelled result.
        // isFromCustom is checked before fromDispatch, so a custom-city choice returns only
        // city_info and useGps even on a dispatch screen. A missing useGps reads as false.
        if (locationSelect == null) {
            finish();
        } else {
            if (locationSelect.getBoolean("isFromCustom")) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("city_info", locationSelect.getSerializable("city_info"));
                returnIntent.putExtra("useGps", locationSelect.getBoolean("useGps"));
                setResult(RESULT_OK, returnIntent);

                finish();
            } else if (fromDispatch) {
                Intent returnIntent = new Intent();
                returnIntent.putExtras(locationSelect);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else {
                // Ordinary callers receive only the location and the city, cast to NormalLocation
                // and BaseCityInfo; all other keys in the bundle are dropped.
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

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then removes this activity from the default EventBus so
        // the bus keeps no reference to it after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

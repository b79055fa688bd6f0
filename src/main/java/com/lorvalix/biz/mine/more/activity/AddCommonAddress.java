/*
 * Lists the user's home, work and other common addresses and lets the user add or delete them.
 * onCreate wires the views and calls initContent, which sends CommonAddressListRequest, and
 * bindAddressList fills one SwipeLayout per category from a CommonAddressListResponse. Tapping
 * add, the home item or the work item opens SearchDownAddressActivity for a result with request
 * code 10097, 10099 or 10098. onActivityResult then turns the chosen location into an
 * AddFavoriteAddressHttpRequest with type "3", "1" or "2". The three request objects are created
 * once and reused, so each send overwrites the fields of the previous one.
 */
package com.lorvalix.biz.mine.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.mapi.searchaddress.AddFavoriteAddressHttpRequest;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressDeleteRequest;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListRequest;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListResponse;

import unnamed.AddressAdapter;
import unnamed.AddressDetailFocusListener;
import unnamed.AddressDetailListener;
import unnamed.AddressNameFocusListener;
import unnamed.AddressNameListener;
import unnamed.AddressPhoneFocusListener;
import unnamed.AddressPhoneListener;
import com.ixratia.ucar.pilot.R;
import unnamed.AppUtils;
import unnamed.CommonAddressListCallback;
import unnamed.DeleteAddressCallback;
import unnamed.MapiRequestDispatcher;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.SaveAddressCallback;
import unnamed.ClickTrackAspect;

/**
 * 常用地址页面
 */
public class AddCommonAddress extends BaseActivity implements View.OnClickListener {



    /**
     * One adapter per category, replaced with a new instance each time bindAddressList finds that
     * category non-empty.
     */
    private AddressAdapter homeAdapter;
    private AddressAdapter workAdapter;
    private AddressAdapter commonAdapter;
    CommonAddressListRequest commonAddressListRequest;
    CommonAddressDeleteRequest commonAddressDeleteRequest;
    AddFavoriteAddressHttpRequest commonAddressAddRequest;

    /**
     * Placeholders shown when the home or work list is empty. The common list has no placeholder
     * and is simply hidden.
     */
    private View homeEmptyView;
    private View workEmptyView;
    private SwipeLayout homeList;
    private SwipeLayout workList;
    private SwipeLayout commonList;

    private ImageView backButton;

    private TextView addButton;

    private RelativeLayout addHomeDefaultItem;
    private RelativeLayout addWorkDefaultItem;

    /**
     * onCreate replaces this with the "cityInfo" extra, so it is null when the extra is missing.
     * onClick adds the city and coordinates only when it is non-null, and each adapter receives it
     * as is.
     */
    public BaseCityInfo cityInfo = new BaseCityInfo();
    /**
     * Set to true before each launch of SearchDownAddressActivity. While it is true,
     * onActivityResult sends an empty address id instead of currentAddressId. It is reset to false
     * once an OK result with both location and city arrives.
     */
    public boolean pendingAddressSelect = false;
    /**
     * Sent as the address id of a save only when pendingAddressSelect is false at result time.
     */
    public String currentAddressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_common_address);

        commonAddressListRequest = new CommonAddressListRequest();
        commonAddressAddRequest = new AddFavoriteAddressHttpRequest();
        commonAddressDeleteRequest = new CommonAddressDeleteRequest();

        initTitle("常用地址");

        cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("cityInfo");


        homeList = (SwipeLayout) findViewById(R.id.home_list);
        workList = (SwipeLayout) findViewById(R.id.work_list);
        commonList = (SwipeLayout) findViewById(R.id.common_list);

        homeEmptyView = findViewById(R.id.home_list_defalut);
        workEmptyView = findViewById(R.id.work_list_defalut);
        findViewById(R.id.add_home_default_address_item);
        addHomeDefaultItem = (RelativeLayout) findViewById(R.id.add_home_default_address_item);
        addWorkDefaultItem = (RelativeLayout) findViewById(R.id.work_default_address_item);

        addButton = (TextView) findViewById(R.id.text_btn);
        addButton.setVisibility(View.VISIBLE);
        addButton.setText("添加");

        backButton = (ImageView) findViewById(R.id.back_title);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        addHomeDefaultItem.setOnClickListener(this);
        addWorkDefaultItem.setOnClickListener(this);

        initContent();
    }

    private void initContent() {
        commonAddressListRequest.setCityId("");
        MapiRequestDispatcher.send(this, commonAddressListRequest, new CommonAddressListCallback(this));
    }

    /**
     * Static entry point so that code holding only an AddCommonAddress reference can refetch all
     * three lists.
     */
    public static void reload(AddCommonAddress addCommonAddress) {
        addCommonAddress.initContent();
    }



    /**
     * Resets the page to its empty state first, so a category missing from the new response does
     * not keep a list from an earlier call. Each non-empty category then gets its list shown, its
     * placeholder hidden and a fresh adapter. Example: 2 home, 0 work and 1 common address leave
     * the home and common lists visible and the work placeholder showing. Expects getContent() to
     * be a CommonAddressListResponse whose three lists are non-null.
     */
    public static void bindAddressList(AddCommonAddress addCommonAddress, HttpMapiResponse response) {
        addCommonAddress.homeEmptyView.setVisibility(View.VISIBLE);
        addCommonAddress.homeList.setVisibility(View.GONE);
        addCommonAddress.workEmptyView.setVisibility(View.VISIBLE);
        addCommonAddress.workList.setVisibility(View.GONE);
        addCommonAddress.commonList.setVisibility(View.GONE);

        if (((CommonAddressListResponse) response.getContent()).getHomeAddressInfo().size() > 0) {
            addCommonAddress.homeList.setVisibility(View.VISIBLE);
            addCommonAddress.homeEmptyView.setVisibility(View.GONE);
            addCommonAddress.homeAdapter = new AddressAdapter(addCommonAddress, ((CommonAddressListResponse) response.getContent()).getHomeAddressInfo(),addCommonAddress.homeList.rightWidth);
            addCommonAddress.homeAdapter.setCityInfo(addCommonAddress.cityInfo);
            // The adapter type is 1 for home, 2 for work and 3 for common, the same numbering as
            // the type strings onActivityResult sends when saving.
            addCommonAddress.homeAdapter.type = 1;
            addCommonAddress.homeAdapter.selectListener = new AddressNameListener(addCommonAddress);
            addCommonAddress.homeAdapter.editListener = new AddressNameFocusListener(addCommonAddress);
            addCommonAddress.homeList.setAdapter(addCommonAddress.homeAdapter);
        }
        if (((CommonAddressListResponse) response.getContent()).getWorkAddressInfo().size() > 0) {
            addCommonAddress.workList.setVisibility(View.VISIBLE);
            addCommonAddress.workEmptyView.setVisibility(View.GONE);
            addCommonAddress.workAdapter = new AddressAdapter(addCommonAddress, ((CommonAddressListResponse) response.getContent()).getWorkAddressInfo(),addCommonAddress.workList.rightWidth);
            addCommonAddress.workAdapter.setCityInfo(addCommonAddress.cityInfo);
            addCommonAddress.workAdapter.type = 2;
            addCommonAddress.workAdapter.selectListener = new AddressPhoneListener(addCommonAddress);
            addCommonAddress.workAdapter.editListener = new AddressPhoneFocusListener(addCommonAddress);

            addCommonAddress.workList.setAdapter(addCommonAddress.workAdapter);
        }
        if (((CommonAddressListResponse) response.getContent()).getCommonAddressInfo().size() > 0) {
            addCommonAddress.commonList.setVisibility(View.VISIBLE);
            addCommonAddress.commonAdapter = new AddressAdapter(addCommonAddress, ((CommonAddressListResponse) response.getContent()).getCommonAddressInfo(),addCommonAddress.commonList.rightWidth);
            addCommonAddress.commonAdapter.setCityInfo(addCommonAddress.cityInfo);
            addCommonAddress.commonAdapter.type = 3;
            addCommonAddress.commonAdapter.selectListener = new AddressDetailListener(addCommonAddress);
            addCommonAddress.commonAdapter.editListener = new AddressDetailFocusListener(addCommonAddress);
            addCommonAddress.commonList.setAdapter(addCommonAddress.commonAdapter);
        }
    }

    /**
     * Copies every argument onto the shared add request, including an empty addressId, so no value
     * from an earlier save carries over. It then sends the request with a SaveAddressCallback
     * bound to this activity. Callers pass longitude before latitude.
     */
    private void saveAddress(String addressName, String addressDetail, String addressLon, String addressLat, String addressType, String cityId, String addressId, String poiId, String poiCityCode) {
        commonAddressAddRequest.setAddressId(addressId);
        commonAddressAddRequest.setAddress(addressName);
        commonAddressAddRequest.setAddressDetail(addressDetail);
        commonAddressAddRequest.setLon(addressLon);
        commonAddressAddRequest.setLat(addressLat);
        commonAddressAddRequest.setType(addressType);
        commonAddressAddRequest.setCityId(cityId);
        commonAddressAddRequest.setPoiId(poiId);
        commonAddressAddRequest.setCityCode(poiCityCode);
        MapiRequestDispatcher.send(this, commonAddressAddRequest, new SaveAddressCallback(this));
    }

    /**
     * Static so that code outside the activity can delete by id. It reuses the activity's single
     * delete request and reports to a DeleteAddressCallback bound to that activity.
     */
    public static void deleteAddress(AddCommonAddress addCommonAddress, String addressId) {
        addCommonAddress.commonAddressDeleteRequest.setAddressId(addressId);
        MapiRequestDispatcher.send(addCommonAddress, addCommonAddress.commonAddressDeleteRequest, new DeleteAddressCallback(addCommonAddress));
    }

    /**
     * Describes onClick(View) once per class load. onClick pairs it with each call's view to build
     * the JoinPoint for ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory(
                "AddCommonAddress.java", AddCommonAddress.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.lorvalix.biz.mine.more.activity.AddCommonAddress",
                "android.view.View", "v", "", "void"), 348);
    }


    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            // When AppUtils.isDebugMode() is true no page is opened, yet the finally block still
            // tracks the click.
            if (AppUtils.isDebugMode()) {
                return;
            }

            int id = view.getId();
            // Only the add button passes please_add_address=1. The home and work branches build
            // the same intent without it and differ only in title and request code.
            if (id == R.id.text_btn) {
                pendingAddressSelect = true;
                // 跳转到SearchDownAddressActivity
                Intent intent = new Intent();
                intent.setClassName(this, "com.lorvalix.order.activity.SearchDownAddressActivity");
                intent.putExtra("please_add_address", 1);
                // showStar is turned off in the Configs passed as "config", and the other Configs
                // flags keep their defaults.
                Configs configs = new Configs();
                configs.showStar = false;
                intent.putExtra("config", configs);
                intent.putExtra("isMyCommon", true);
                intent.putExtra("title", getApplication().getResources().getString(
                        R.string.add_address_name));
                intent.putExtra("up_address", true);
                // The coordinates come from cityInfo, so without it the search page gets neither
                // the city nor lat and lng.
                if (null != cityInfo) {
                    intent.putExtra("cityInfo", cityInfo);
                    intent.putExtra("lat", cityInfo.city_lat);
                    intent.putExtra("lng", cityInfo.city_lng);
                }
                // 10097 leads onActivityResult to save with type "3".
                this.startActivityForResult(intent, 10097);
            } else if (id == R.id.back_title) {
                onBackPressed();
            } else if (id == R.id.add_home_default_address_item) {
                pendingAddressSelect = true;
                Intent intent = new Intent();
                intent.setClassName(this, "com.lorvalix.order.activity.SearchDownAddressActivity");
                Configs configs = new Configs();
                configs.showStar = false;
                intent.putExtra("config", configs);
                intent.putExtra("isMyCommon", true);
                intent.putExtra("title", getApplication().getResources().getString(
                        R.string.add_address_name_home));
                intent.putExtra("up_address", true);
                if (null != cityInfo) {
                    intent.putExtra("cityInfo", cityInfo);
                    intent.putExtra("lat", cityInfo.city_lat);
                    intent.putExtra("lng", cityInfo.city_lng);
                }
                // 10099 maps to type "1" on return.
                this.startActivityForResult(intent, 10099);
            } else if (R.id.work_default_address_item == id) {
                pendingAddressSelect = true;
                Intent intent = new Intent();
                intent.setClassName(this, "com.lorvalix.order.activity.SearchDownAddressActivity");
                Configs configs = new Configs();
                configs.showStar = false;
                intent.putExtra("config", configs);
                intent.putExtra("title", getApplication().getResources().getString(
                        R.string.add_address_name_work));
                intent.putExtra("up_address", true);
                intent.putExtra("isMyCommon", true);
                if (null != cityInfo) {
                    intent.putExtra("cityInfo", cityInfo);
                    intent.putExtra("lat", cityInfo.city_lat);
                    intent.putExtra("lng", cityInfo.city_lng);

                }
                // 10098 maps to type "2" on return.
                this.startActivityForResult(intent, 10098);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any code other than RESULT_OK leave pendingAddressSelect
        // unchanged.
        if (resultCode == RESULT_OK) {
            NormalLocation info = (NormalLocation) data.getSerializableExtra("location_select");
            // This local cityInfo from the result shadows the field, so the saved cityId is the
            // city picked on the search page, not the one this page was opened with.
            BaseCityInfo cityInfo = (BaseCityInfo) data.getSerializableExtra("city_info");

            // Both extras must be present; otherwise nothing is saved and pendingAddressSelect
            // stays true.
            if (null != info && null != cityInfo) {
                // Example: returning from the work item (10098) with a picked place saves it as
                // type "2", with an empty address id because pendingAddressSelect is still true.
                if (requestCode == 10099) {
                    saveAddress(info.name, info.address, info.lng, info.lat, "1", cityInfo.cityId, pendingAddressSelect ? "" : currentAddressId, info.poiId, info.poiCityCode);
                } else if (requestCode == 10098) {
                    saveAddress(info.name, info.address, info.lng, info.lat, "2", cityInfo.cityId, pendingAddressSelect ? "" : currentAddressId, info.poiId, info.poiCityCode);
                } else if (requestCode == 10097) {
                    saveAddress(info.name, info.address, info.lng, info.lat, "3", cityInfo.cityId, pendingAddressSelect ? "" : currentAddressId, info.poiId, info.poiCityCode);
                }
                // The reset also happens for request codes that matched no branch, as long as both
                // extras were present.
                if (pendingAddressSelect) {
                    pendingAddressSelect = false;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows the user's saved home, work and other common addresses and lets them pick or add one.
 * onCreate builds the two request objects. onCreateView needs them, because it sends the list
 * request, and its callback feeds onAddressListLoaded to fill the texts, the adapter and
 * homeItem/workItem. Tapping an empty home or work entry opens SearchDownAddressFragment for
 * result code 100 or 101, and the returned item is saved through submitAddress. Tapping a filled
 * entry passes its item to DestinationPresenter, which answers through showOrderData.
 */
package com.lorvalix.order.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.AddressListInfo;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.biz.mine.more.mapi.searchaddress.AddFavoriteAddressHttpRequest;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListRequest;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListResponse;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.CommonAddressAdapter;
import unnamed.CommonAddressCancelDialogCallback;
import unnamed.CommonAddressConfirmDialogCallback;
import unnamed.CommonAddressWidgetListCallback;
import unnamed.CommonAddressStringCallback;
import unnamed.DestinationPresenter;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.OrderDataView;

/**
 * 常用地址展示界面，点击后跳转到搜索地址界面
 */
public class CommonAddressWidget extends BaseFragment implements View.OnClickListener, OrderDataView<DestinationPresenter> {
    SwipeLayout addressList;   //常用地址列表控件
    CommonAddressAdapter addressAdapter;
    public TextView homeText;
    public TextView companyText;
    private View view;
    private View markLayout;
    /**
     * Created lazily by getAddressPresenter, so read it through that method rather than directly.
     */
    DestinationPresenter addressPresenter = null;
    /**
     * beginLat, beginLon and isFromDispatch come from the fragment arguments; the coordinates are
     * only passed on to the confirm-dialog callback.
     */
    private String beginLat;
    private String beginLon;
    private boolean isFromDispatch;
    /**
     * Built once in onCreate and reused for every send, so each send overwrites the values set
     * before it.
     */
    CommonAddressListRequest addressListRequest;   //常用地址列表请求
    AddFavoriteAddressHttpRequest addressAddRequest;   //常用地址添加请求
    /**
     * Filled in place from the list response, or replaced by the object returned from the search
     * screen; it is handed to the presenter when home is tapped.
     */
    public FavoritesAddressItem homeItem = new FavoritesAddressItem();
    public FavoritesAddressItem workItem = new FavoritesAddressItem();
    /**
     * Filled only in showOrderData when the widget was opened from dispatch.
     */
    FavoritesAddressItem selectedItem = new FavoritesAddressItem();
    /**
     * Replaced by the "config" argument whenever arguments are present.
     */
    Configs config = new Configs();   //配置对象
    public String startCityId;
    private String orderId = "";
    /**
     * isStart and isEnd come from arguments and are reported through isInputValid and
     * isEmptyState.
     */
    public boolean isEnd = false;
    public boolean isStart = false;

    private NormalLocation selectedLocation = new NormalLocation();

    // 常用地址列表返回后填充家、公司及其它常用地址
    public static void onAddressListLoaded(CommonAddressWidget widget, HttpMapiResponse response) {
        // Assumes the response content is a CommonAddressListResponse. For each list, only a
        // non-null, non-empty list is used, and for home and work only its first entry.
        CommonAddressListResponse content = (CommonAddressListResponse) response.getContent();
        if (content.getHomeAddressInfo() != null && content.getHomeAddressInfo().size() > 0) {
            widget.homeText.setText(content.getHomeAddressInfo().get(0).address);
        }
        if (content.getWorkAddressInfo() != null && content.getWorkAddressInfo().size() > 0) {
            widget.companyText.setText(content.getWorkAddressInfo().get(0).address);
        }
        if (content.getCommonAddressInfo() != null && content.getCommonAddressInfo().size() > 0) {
            // The list is made visible only when common addresses exist, and a new adapter
            // replaces any earlier one on each load.
            widget.addressList.setVisibility(View.VISIBLE);
            widget.addressAdapter = new CommonAddressAdapter(widget, PilotApp.getInstance(),
                    content.getCommonAddressInfo());
            widget.addressList.swipeDisabled = true;
            widget.addressList.setAdapter(widget.addressAdapter);
        }
        // fillAddress copies into the existing item objects, so the tap handler later binds the
        // same address the text shows.
        if (widget.homeItem != null && content.getHomeAddressInfo() != null
                && content.getHomeAddressInfo().size() > 0) {
            widget.fillAddress(true, content.getHomeAddressInfo().get(0));
        }
        if (widget.workItem != null && content.getWorkAddressInfo() != null
                && content.getWorkAddressInfo().size() > 0) {
            widget.fillAddress(false, content.getWorkAddressInfo().get(0));
        }
    }

    // 获取目的地地址presenter
    public final DestinationPresenter getAddressPresenter() {
        // The first call creates the presenter for the host activity and sets this widget as its
        // view; later calls reuse it.
        if (addressPresenter == null) {
            addressPresenter = new DestinationPresenter<CommonAddressWidget>(getActivity());
            addressPresenter.view = this;
        }
        return addressPresenter;
    }

    /**
     * onCreate创建常用地址列表请求和添加请求
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressListRequest = new CommonAddressListRequest();
        addressAddRequest = new AddFavoriteAddressHttpRequest();
    }
    

    public static final CommonAddressWidget newInstance(Bundle bundle) {
        CommonAddressWidget fragment = new CommonAddressWidget();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the defaults stay: the default Configs, both flags false, orderId "".
        if (getArguments() != null) {
            config = (Configs) getArguments().getSerializable("config");
            isFromDispatch = getArguments().getBoolean("isfromdispatch", false);
            beginLat = getArguments().getString("beginlat");
            beginLon = getArguments().getString("beginlon");
            orderId = getArguments().getString("orderId");
            isStart = getArguments().getBoolean("isStart", false);
            isEnd = getArguments().getBoolean("isEnd", false);
            startCityId = getArguments().getString("startCityId");
        }
        view = inflater.inflate(R.layout.fragment_common_address_widget_layout, null);
        markLayout = view.findViewById(R.id.mark_layout);
        markLayout.setOnClickListener(this);
        addressList = (SwipeLayout) view.findViewById(R.id.search_location_addresslist);
        homeText = (TextView) view.findViewById(R.id.home_text);
        homeText.setOnClickListener(this);
        companyText = (TextView) view.findViewById(R.id.company_text);
        companyText.setOnClickListener(this);
        // The list request is sent with an empty city id, and the result comes back asynchronously
        // via CommonAddressWidgetListCallback.
        addressListRequest.setCityId("");
        MapiRequestDispatcher.send(getActivity(), addressListRequest, new CommonAddressWidgetListCallback(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        // In debug mode every click is ignored.
        if (!AppUtils.isDebugMode()) {
        switch (v.getId()) {
        case R.id.home_text:
            // An empty text or one equal to the hint means no home is saved, so the search screen
            // opens with code 100. Otherwise homeItem goes to the presenter. For example, text ""
            // opens the search, and a saved street name binds.
            if (homeText.getText().toString().isEmpty() || homeText.getText().toString().equals(homeText.getHint().toString())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCommon", true);
                bundle.putBoolean("isCompany", false);
                bundle.putSerializable("cityInfo", PilotApp.getInstance().cityInfo);
                bundle.putString("title", getString(R.string.add_address_name_home));
                bundle.putSerializable("config", config);
                SearchDownAddressFragment newDestinationFragment = SearchDownAddressFragment.newInstance(bundle);
                getBaseActivity().pushFragmentForResult(newDestinationFragment,100);
            } else if (!homeText.getText().toString().isEmpty()) {
                getAddressPresenter().bindFragment(this, homeItem);
            }

            break;
        case R.id.company_text:
            // Same rule as home, but with isCompany true and result code 101.
            if (companyText.getText().toString().isEmpty() || companyText.getText().toString().equals(companyText.getHint().toString())) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCommon", true);
                bundle.putBoolean("isCompany", true);
                bundle.putSerializable("cityInfo", PilotApp.getInstance().cityInfo);
                bundle.putString("title", getString(R.string.add_address_name_work));
                bundle.putSerializable("config", config);
                SearchDownAddressFragment newDestinationFragment = SearchDownAddressFragment.newInstance(bundle);
                getBaseActivity().pushFragmentForResult(newDestinationFragment,101);
            } else if (!companyText.getText().toString().isEmpty()) {
                getAddressPresenter().bindFragment(this, workItem);
            }
            break;
        case R.id.mark_layout:
            // The keyboard is hidden before the fragment is popped.
            hideSoftInput();
            popSelf();
            break;
        }
        }
    }

    /**
     * 用常用地址信息填充家或公司地址
     *
     * @param isHome
     * @param addressListInfo
     */
    private void fillAddress(boolean isHome, AddressListInfo addressListInfo) {
        // Copies every field one to one, except cityCode, which goes into poiCityCode.
        if (isHome && homeItem != null) {
            homeItem.address = addressListInfo.address;
            homeItem.addressId = addressListInfo.addressId;
            homeItem.addressDetail = addressListInfo.addressDetail;
            homeItem.cityId = addressListInfo.cityId;
            homeItem.cityName = addressListInfo.cityName;
            homeItem.lat = addressListInfo.lat;
            homeItem.lon = addressListInfo.lon;
            homeItem.cityPy = addressListInfo.cityPy;
            homeItem.poiId = addressListInfo.poiId;
            homeItem.poiCityCode = addressListInfo.cityCode;

        } else {
            if (workItem != null) {
                workItem.address = addressListInfo.address;
                workItem.addressId = addressListInfo.addressId;
                workItem.addressDetail = addressListInfo.addressDetail;
                workItem.cityId = addressListInfo.cityId;
                workItem.cityName = addressListInfo.cityName;
                workItem.lat = addressListInfo.lat;
                workItem.lon = addressListInfo.lon;
                workItem.cityPy = addressListInfo.cityPy;
                workItem.poiId = addressListInfo.poiId;
                workItem.poiCityCode = addressListInfo.cityCode;
            }
        }
    }

    @Override
    public final void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only OK results with data are handled; 100 and 101 match the codes used in onClick.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                //get address info from searchDownAddressFragment
                homeItem = (FavoritesAddressItem) data.getSerializable("favoritesItem");
                if (homeItem != null) {
                    // The address id is cleared before submission, so the add request carries an
                    // empty id. Type "1" marks home.
                    homeItem.addressId = "";
                    submitAddress(homeItem.address, homeItem.addressDetail, homeItem.lon, homeItem.lat,
                            String.valueOf(1), homeItem.cityId, homeItem.addressId, homeItem.poiId, homeItem.poiCityCode, requestCode);
                }
            } else if (requestCode == 101) {
                //get address info from searchDownAddressFragment
                workItem = (FavoritesAddressItem) data.getSerializable("favoritesItem");
                if (workItem != null) {
                    // Type "2" marks work.
                    workItem.addressId = "";
                    submitAddress(workItem.address, workItem.addressDetail, workItem.lon, workItem.lat,
                            String.valueOf(2), workItem.cityId, workItem.addressId, workItem.poiId, workItem.poiCityCode, requestCode);
                }
            }
        }

    }

    /**
     * 添加常用地址信息
     */
    private void submitAddress(String address, String addressDetail, String lon, String lat, String type, String cityId,
                               String addressId, String poiId, String poiCityCode, int requestCode) {
        // Each setter overwrites the shared request. requestCode is passed to the callback so it
        // knows whether home or work was saved.
        addressAddRequest.setAddress(address);
        addressAddRequest.setAddressDetail(addressDetail);
        addressAddRequest.setLon(lon);
        addressAddRequest.setLat(lat);
        addressAddRequest.setType(type);
        addressAddRequest.setCityId(cityId);
        addressAddRequest.setAddressId(addressId);
        addressAddRequest.setPoiId(poiId);
        addressAddRequest.setCityCode(poiCityCode);
        MapiRequestDispatcher.send(getActivity(), addressAddRequest, new CommonAddressStringCallback(this, requestCode)); 
    }

    /**
     * 来自调度时弹框确认修改目的地，否则返回所选地址
     */
    @Override
    public final void showOrderData(Bundle orderData) {
        // When opened from dispatch, the chosen location is copied into selectedItem. Its name
        // becomes address, its address becomes addressDetail, and lng becomes lon. Then a confirm
        // dialog offers to change the destination, and its callback gets the order id, start
        // coordinates, item and original bundle.
        if (isFromDispatch) {
            selectedLocation = (NormalLocation)orderData.getSerializable("location_select");
            selectedItem.address = selectedLocation.name;
            selectedItem.addressId = selectedLocation.addressId;
            selectedItem.addressDetail = selectedLocation.address;
            selectedItem.cityId = selectedLocation.cityId;
            selectedItem.cityName = selectedLocation.city;
            selectedItem.lat = selectedLocation.lat;
            selectedItem.lon = selectedLocation.lng;
            selectedItem.cityPy = selectedLocation.cityPy;
            selectedItem.poiId = selectedLocation.poiId;
            selectedItem.poiCityCode = selectedLocation.poiCityCode;
            DialogBuilder dialogBuilder = DialogBuilder.createThreeButtons("修改目的地?", "新目的地会通知给您的司机", "取消",
                    "确定修改");
            new ChoiceDialogBuilder().createDialog(getBaseActivity(), dialogBuilder, new CommonAddressConfirmDialogCallback(
                    this, orderId, beginLat, beginLon, selectedItem, orderData));
        } else {
            // Otherwise the presenter's bundle is returned to the caller as an OK result.
            setFragmentResult(Activity.RESULT_OK, orderData);
            hideSoftInput();
        }
    }

    /**
     * 将isFromDispatch置为false
     */
    @Override
    public final void dismissDialog() {
        // Once the flag is cleared, later showOrderData calls return the result directly instead
        // of asking again.
        isFromDispatch = false;
    }

    /**
     * 显示消息对话框
     */
    @Override
    public final void showMessage(String message){
        DialogBuilder dialogBuilder = DialogBuilder.createMessage(message, "确定");
        // A single-button message dialog whose callback is CommonAddressCancelDialogCallback.
        new ChoiceDialogBuilder().createDialog(getBaseActivity(), dialogBuilder, new CommonAddressCancelDialogCallback(this));
    }

    /**
     * 设置loading状态
     */
    @Override
    public final void showLoading(boolean isLoading) {
        super.showLoading(isLoading);
    }

    /**
     * 返回是否为起点选择
     */
    @Override
    public final boolean isInputValid() {
        // The presenter's validity check here is simply whether the widget was opened to choose a
        // start point.
        return isStart;
    }

    /**
     * 返回是否为终点选择
     */
    @Override
    public final boolean isEmptyState() {
        // Reports whether the widget was opened to choose an end point.
        return isEnd;
    }

}

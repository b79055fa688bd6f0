/*
 * Shows the airport stations of one city as a tappable list, lets the user switch city through
 * SelectCityActivity, and, when opened from dispatch, sends a destination change for an existing
 * order. onCreateView reads the arguments. getAirportList then looks up the city's stations
 * through CityManager and drops repeats by code plus terminal code. showAirportList inflates one
 * row per station and marks either the row that matches the incoming airport or, outside dispatch,
 * the first row. selectedAirport, selectedHolder and holders are the state shared with the row,
 * dialog and request callback objects, which are all constructed with this fragment; the public
 * static methods expose that state and the send and dialog steps outside the class. A destination
 * change is first sent with the out-of-city check on (confirmModifyDestination) and can be sent
 * again with it off (resendModifyDestination).
 */
package com.lorvalix.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.activity.flight.SelectCityActivity;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationRequest;

import java.util.ArrayList;

import unnamed.AirportItemClickListener;
import unnamed.CityGroup;
import unnamed.CityManager;
import unnamed.ConfirmDialogBuilder;
import unnamed.DialogContent;
import unnamed.MapiRequestDispatcher;
import unnamed.ModifyDestinationCallback;
import unnamed.ModifyDestinationDialogListener;
import unnamed.AirportOutCityDialogListener;
import unnamed.Station;
import unnamed.ResultCallback;

/**
 * 机场选择fragment
 */
public class SelectAirportFragment extends BaseFragment implements View.OnClickListener {

    private TextView titleView;

    /**
     * Receives one inflated row per station; showAirportList empties and refills it.
     */
    private LinearLayout airportListLayout;

    //当前选中的机场
    private AirportInfo selectedAirport;

    /**
     * Shows the current city name; tapping it opens the city picker.
     */
    private TextView cityNameView;

    /**
     * City whose stations are listed; buildAirportInfo copies its id and names into every
     * AirportInfo, and it is replaced when another city with stations is picked.
     */
    private BaseCityInfo cityInfo;

    /**
     * Sent inverted as "isEnd" to the city picker.
     */
    private boolean isStart;

    /**
     * Kept from onCreateView because rows are inflated again later, after a city change.
     */
    private LayoutInflater inflater;

    /**
     * Tapping this layout closes the fragment.
     */
    private LinearLayout markLayout;

    /**
     * When true, no default first row is chosen, and isModifyDestination reports it.
     */
    private boolean fromDispatch;

    /**
     * Forwarded unchanged to the city picker.
     */
    private int cityListType;

    /**
     * Start coordinates kept as strings; they are parsed only in confirmModifyDestination to
     * measure the distance to the chosen airport.
     */
    private String beginLat;

    private String beginLon;

    /**
     * Sent as the start city of a destination change.
     */
    private String startCityId;

    /**
     * One per row, holding the row's name view; the private constructor means only this class
     * creates them.
     */
    public static final class ViewHolder {
        TextView nameView;

        private ViewHolder() {
        }
    }

    private View view;

    /**
     * Order whose destination a change request targets.
     */
    private String orderId;

    /**
     * Holder of the row that matches selectedAirport.
     */
    private ViewHolder selectedHolder;

    /**
     * Holders in row order, so index i matches both the station list index and the tag of row i.
     */
    private ArrayList<ViewHolder> holders = new ArrayList<>();

    @Override
    public void onCreate(Bundle tempBundle) {
        super.onCreate(tempBundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.select_airport_layout, container, false);

        this.inflater = inflater;

        titleView = (TextView) view.findViewById(R.id.select_airport_title);

        cityNameView = (TextView) view.findViewById(R.id.city_name);
        cityNameView.setOnClickListener(this);

        airportListLayout = (LinearLayout) view.findViewById(R.id.airportlist);

        markLayout = (LinearLayout) view.findViewById(R.id.mark_layout);
        markLayout.setOnClickListener(this);

        // Arguments must be set; "cityInfo" must be present, because its showCityName is read a
        // few lines below.
        titleView.setText(getArguments().getString("title"));

        cityInfo = (BaseCityInfo) getArguments().getSerializable("cityInfo");

        // The key is read as spelled; a missing key means not from dispatch.
        fromDispatch = getArguments().getBoolean("fromDispath", false);

        beginLat = getArguments().getString("beginlat");
        beginLon = getArguments().getString("beginlon");

        startCityId = getArguments().getString("startCityId");

        cityNameView.setText(cityInfo.showCityName);

        // Read before showAirportList runs, because that method compares every row against it.
        selectedAirport = (AirportInfo) getArguments().getSerializable("AirportInfo");

        isStart=getArguments().getBoolean("isStart", false);
        // 250 is used only when the argument is absent.
        cityListType=getArguments().getInt("cityListType", 250);

        orderId=getArguments().getString("orderId");

        // Runs last, after inflater, cityInfo, selectedAirport and fromDispatch are set, all of
        // which showAirportList reads.
        showAirportList(getAirportList(cityInfo));

        return view;
    }

    //获取指定城市的所有机场站点
    private static ArrayList<Station> getAirportList(BaseCityInfo cityInfo) {

        // A missing city, a blank id, an unknown city and a city without stations all return null
        // rather than an empty list, so callers test only for null.
        if (cityInfo == null || TextUtils.isEmpty(cityInfo.cityId)) return null;

        // A non-numeric cityId makes Integer.parseInt throw NumberFormatException.
        CityGroup cityGroup = CityManager.CityManagerHolder.getInstance().getCityGroup(Integer.parseInt(cityInfo.cityId));

        //城市没有机场，返回null
        if (cityGroup == null) return null;

        //获取的站点可能会有重复
        if (cityGroup.stations.length == 0) return null;

        Station[] originList = cityGroup.stations;

        ArrayList<Station> containedStations = new ArrayList<>();
        ArrayList<Station> uniqueList = new ArrayList<>();

        //去掉重复元素
        for (int i = 0; i < originList.length; i++) {

            // Linear scan over the stations already kept, so the cost grows with the square of the
            // station count; for example, A/T1, A/T2, A/T1 yields A/T1, A/T2, keeping first
            // occurrences in their original order.
            boolean isContained = false;

            for (int j = 0; j < containedStations.size(); j++) {

                //唯一标记站点的code和terminalCode
                if (containedStations.get(j).code.equals(originList[i].code) &&
                        containedStations.get(j).terminalCode.equals(originList[i].terminalCode)) {
                    isContained = true;
                    break;
                }
            }

            if (!isContained) {

                // Both lists receive the same station; containedStations serves the duplicate
                // lookup and uniqueList is returned.
                containedStations.add(originList[i]);
                uniqueList.add(originList[i]);
            }
        }

        if (uniqueList.size() == 0) return null;

        return uniqueList;
    }

    private void showAirportList(ArrayList<Station> list) {

        // A null or empty list leaves the existing rows and selection as they are.
        if (list == null || list.size() == 0) return;

        // Holders and views are cleared together so holder indexes stay aligned with the rows.
        holders.clear();

        airportListLayout.removeAllViews();

        boolean isFind = false;

        for (int i = 0; i < list.size(); i++) {

            final AirportInfo airportInfo = buildAirportInfo(list.get(i));

            // With no parent, the XML root's layout params are not applied, which is why width and
            // height are set explicitly next.
            View view = inflater.inflate(R.layout.item_airport_list, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.dd_dimen_76px));

            view.setLayoutParams(params);

            // The row's position is stored as its tag; every row's listener receives the whole
            // station list.
            view.setTag(i);

            ViewHolder viewHolder = new ViewHolder();

            viewHolder.nameView = (TextView) view.findViewById(R.id.name);
            viewHolder.nameView.setText(airportInfo.name);

            // A row matches on both code and terminal code; an AirportInfo whose code is null
            // matches nothing.
            if (airportInfo.code.equals(selectedAirport.code) &&
                    airportInfo.terminalCode.equals(selectedAirport.terminalCode)) {
                selectedHolder = viewHolder;
                isFind = true;

                // The passed-in selection is replaced by the freshly built info, so it carries the
                // current city fields and the row index.
                selectedAirport = airportInfo;
                selectedAirport.index = i;
            }

            view.setOnClickListener(new AirportItemClickListener(this, list));

            holders.add(viewHolder);

            airportListLayout.addView(view);
        }

        //默认选中第一项
        if (!isFind && !fromDispatch) {

            // holders is non-empty here because an empty list returned early.
            ViewHolder firstHolder = holders.get(0);

            selectedHolder = firstHolder;
            selectedAirport = buildAirportInfo(list.get(0));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.city_name:

                //进入城市选择页
                final Intent intent=new Intent(getActivity(), SelectCityActivity.class);
                // isStart is inverted: a start pick opens the picker with isEnd false.
                intent.putExtra("isEnd", !isStart);
                intent.putExtra("cityListType", cityListType);
                // The same request code is checked in onActivityResult.
                startActivityForResult(intent, 10171);
                break;

            case R.id.mark_layout:

                popSelf();

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the city picker is handled; any other result code changes
        // nothing.
        if (requestCode == 10171) {

            if (resultCode == Activity.RESULT_OK) {

                BaseCityInfo cityInfo = (BaseCityInfo) data.getSerializableExtra("select_city");

                // Picking the city already shown does nothing.
                if (!cityInfo.cityId.equals(this.cityInfo.cityId)) {

                    //只给提示，不重新选择
                    if (getAirportList(cityInfo) == null) {

                        // The current city, rows and selection stay unchanged when the picked city
                        // has no stations.
                        showToast("此城市无机场");
                        return;
                    }

                    //更新城市信息
                    this.cityInfo =cityInfo;

                    // An empty display name falls back to the no_city string.
                    if (TextUtils.isEmpty(this.cityInfo.showCityName)) {
                        cityNameView.setText(getString(R.string.no_city));
                    } else {
                        cityNameView.setText(this.cityInfo.showCityName);
                    }

                    // An empty AirportInfo matches no row, so outside dispatch the first row
                    // becomes the selection; from dispatch the selection stays empty.
                    selectedAirport = new AirportInfo();

                    // this.cityInfo was reassigned above, so buildAirportInfo stamps the new city
                    // onto each row's info.
                    showAirportList(getAirportList(this.cityInfo));
                }
            }
        }
    }

    /**
     * City id, name and pinyin come from the fragment's current city, not from the station; code,
     * coordinates, name and terminal come from the station.
     */
    private AirportInfo buildAirportInfo(Station airportBean) {

        AirportInfo info = new AirportInfo();

        info.cityId = cityInfo.cityId;
        info.cityName = cityInfo.city_name;
        info.cityPy = cityInfo.city_en;

        info.code = airportBean.code;

        info.lat = airportBean.latitude;
        info.lng = airportBean.longitude;

        info.name = airportBean.name;

        info.terminalCode = airportBean.terminalCode;

        return info;
    }

    //提交修改目的地请求
    private void modifyDestination(float distance, boolean checkOutCity, AirportInfo info) {

        // Sends the change for orderId, ending at the airport's city and coordinates.
        ModifyDestinationRequest request = new ModifyDestinationRequest();
        request.setStartCityId(startCityId);
        request.setEndCityId(info.cityId);
        request.setOrderId(orderId);
        request.setAirCode(info.code);
        // The kilometre value from confirmModifyDestination widens from float to double.
        request.setEstimateDistance((double) distance);
        request.setActualOffLat(info.lat);
        request.setActualOffLon(info.lng);
        // The airport name fills both the position and its detail.
        request.setActualOffPosition(info.name);
        request.setActualOffPositionDetail(info.name);
        request.setCheckOutCityFlag(checkOutCity);

        // The callback receives the airport, the check flag and the distance along with the
        // fragment, so a later step can reuse them.
        MapiRequestDispatcher.send(getActivity(), request,
                new ModifyDestinationCallback(this, info, checkOutCity, distance));
    }

    //出城提示框
    private void showOutCityDialog(String message, float distance, AirportInfo info) {

        Context context = getActivity();

        // The dialog text comes from string resources; the message argument is passed to the
        // listener, not shown in this content.
        DialogContent content = DialogContent.createWithLink(context.getString(R.string.out_city_title),
                context.getString(R.string.out_city_cancel), context.getString(R.string.out_city_ok),
                context.getString(R.string.out_city_url));

        new ConfirmDialogBuilder().build(context, content, new AirportOutCityDialogListener(this, distance, info, message, context));
    }

    //确认修改目的地提示框
    private void showModifyDestinationDialog() {

        DialogContent content = DialogContent.create("修改目的地?", "新目的地会通知给您的司机", "取消", "确定修改");

        // Only the dialog is shown here; the request is built later, in confirmModifyDestination.
        new ConfirmDialogBuilder().build(getActivity(), content, new ModifyDestinationDialogListener(this));
    }

    /**
     * If the activity's closeFragment reports false, the fragment is removed directly; with no
     * base activity nothing happens.
     */
    @Override
    public final void  popSelf() {

        if (getBaseActivity() != null && !getBaseActivity().closeFragment(getClass())) {

            getBaseActivity().removeFragment(this);
        }
    }

    // Accessors used by the row and dialog listeners.
    public static ArrayList<ViewHolder> getHolders(SelectAirportFragment fragment) {
        // The live list is returned, so callers see later rebuilds.
        return fragment.holders;
    }

    public static void setSelectedHolder(SelectAirportFragment fragment, ViewHolder holder) {
        // Lets an outside class move the row selection.
        fragment.selectedHolder = holder;
    }

    public static AirportInfo getSelectedAirport(SelectAirportFragment fragment) {
        // May hold an empty AirportInfo after a city change made from dispatch.
        return fragment.selectedAirport;
    }

    public static void setSelectedAirport(SelectAirportFragment fragment, AirportInfo airport) {
        fragment.selectedAirport = airport;
    }

    /**
     * Builds the info with the fragment's current city fields.
     */
    public static AirportInfo toAirportInfo(SelectAirportFragment fragment, Station station) {
        return fragment.buildAirportInfo(station);
    }

    public static BaseCityInfo getCity(SelectAirportFragment fragment) {
        // Returns the city currently shown.
        return fragment.cityInfo;
    }

    public static ResultCallback getListener(SelectAirportFragment fragment) {
        return fragment.callback;
    }

    public static ResultCallback getResultListener(SelectAirportFragment fragment) {
        return fragment.callback;
    }

    /**
     * Opened from the dispatch page, a picked airport changes the running order's destination.
     */
    public static boolean isModifyDestination(SelectAirportFragment fragment) {
        return fragment.fromDispatch;
    }

    /** Sends the change again without the out-of-city check, after the user accepted it. */
    public static void resendModifyDestination(SelectAirportFragment fragment, float distance, AirportInfo info) {
        // The check flag is false, so the same airport and distance are sent without the
        // out-of-city check.
        fragment.modifyDestination(distance, false, info);
    }

    public static void showOutCityDialog(SelectAirportFragment fragment, String message, float distance, AirportInfo info) {
        // Forwards to the private dialog method with the same arguments.
        fragment.showOutCityDialog(message, distance, info);
    }

    public static String getStartCityId(SelectAirportFragment fragment) {
        // Null when the "startCityId" argument was absent.
        return fragment.startCityId;
    }

    public static void requestModifyDestination(SelectAirportFragment fragment) {
        // Shows the confirm dialog; nothing is sent until it is answered.
        fragment.showModifyDestinationDialog();
    }

    /**
     * The user confirmed the new destination: it is sent with the straight-line distance in km
     * from the pick-up point, and the server checks whether it leaves the city.
     */
    public static void confirmModifyDestination(SelectAirportFragment fragment) {
        // A null selection sends nothing.
        AirportInfo airport = fragment.selectedAirport;
        if (airport == null) {
            return;
        }
        // Stays 0 when either point cannot be parsed.
        float distance = 0f;
        try {
            float[] results = new float[1];
            // Double.parseDouble throws NullPointerException for a null string and
            // NumberFormatException for a malformed one; both are RuntimeExceptions and are caught
            // below.
            android.location.Location.distanceBetween(Double.parseDouble(fragment.beginLat), Double.parseDouble(fragment.beginLon),
                    Double.parseDouble(airport.lat), Double.parseDouble(airport.lng), results);
            // distanceBetween fills results[0] in metres; dividing by 1000 gives kilometres, for
            // example 12345 m becomes 12.345.
            distance = results[0] / 1000f;
        } catch (RuntimeException e) {
            // Without both points the server estimates the distance itself.
        }
        // The first send always asks for the out-of-city check.
        fragment.modifyDestination(distance, true, airport);
    }
}

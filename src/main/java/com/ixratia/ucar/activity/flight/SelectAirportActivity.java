/*
 * Shows the airports of one city as tappable rows and lets the user switch to another city's
 * airports. onCreate reads the intent, getAirportList takes the city's stations from CityManager
 * without repeated code and terminal pairs, and showAirportList turns each into a row whose check
 * icon marks the current airport. The static helpers take the activity as a parameter, so the row
 * listener, dialog listeners and request callbacks can read and change its selection and send or
 * confirm the change. selectedCity must be set before rows are built, because every row's
 * AirportInfo copies its city fields.
 */
package com.ixratia.ucar.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationRequest;

import java.util.ArrayList;

import unnamed.AirportDialogListener;
import unnamed.ChangeAirportItemClickListener;
import unnamed.ChoiceDialogBuilder;
import unnamed.ConfirmDialogBuilder;
import unnamed.CityGroup;
import unnamed.CityManager;
import unnamed.DialogBuilder;
import unnamed.DialogContent;
import unnamed.FeeRulesCallback;
import unnamed.MapiRequestDispatcher;
import unnamed.ChangeAirportDestinationCallback;
import unnamed.Station;

/**
 * Change the destination of a running airport order to another airport (terminal). Opened by the
 * dispatch card with "orderId", "title", "startCityId", "cityInfo", "beginlat"/"beginlon" (where the
 * car is) and the current "AirportInfo". A new pick is confirmed, its distance estimated, and
 * ModifyDestinationRequest sent; an airport outside the city asks again with the fee rules link.
 * On success the new airport goes back as "downlat"/"downlng" with RESULT_OK (request code 10112).
 */
public class SelectAirportActivity extends BaseActivity implements View.OnClickListener {

    /** One airport row; checkIcon marks the selected one. */
    public static final class AirportHolder {
        public TextView nameView;
        public ImageView checkIcon;
    }

    private LinearLayout airportListLayout;
    private TextView cityNameView;
    private BaseCityInfo selectedCity;
    /**
     * Starts as the intent's airport; showAirportList replaces it with the matching row's
     * AirportInfo, which then carries that row's index.
     */
    private AirportInfo selectedStation;
    /**
     * Holder of the row whose icon is checked; null when no row of the shown list matches
     * selectedStation.
     */
    private AirportHolder selectedHolder;
    /**
     * One holder per row, in the same order as the row tags, so a tag indexes this list.
     */
    private ArrayList<AirportHolder> holderList = new ArrayList<AirportHolder>();
    /**
     * False while showAirportList rebuilds the rows, true once all are added.
     */
    private boolean initialized;
    private String orderId;
    private String startCityId;
    private String currentLat;
    private String currentLng;
    private int cityListType;

    /**
     * Static accessors like this one let classes that only hold the activity reach its private
     * state.
     */
    public static AirportHolder getSelectedHolder(SelectAirportActivity activity) {
        return activity.selectedHolder;
    }

    public static void setSelectedHolder(SelectAirportActivity activity, AirportHolder holder) {
        activity.selectedHolder = holder;
    }

    public static ArrayList<AirportHolder> getHolderList(SelectAirportActivity activity) {
        return activity.holderList;
    }

    public static AirportInfo getSelectedStation(SelectAirportActivity activity) {
        return activity.selectedStation;
    }

    public static void setSelectedStation(SelectAirportActivity activity, AirportInfo station) {
        activity.selectedStation = station;
    }

    public static BaseCityInfo getSelectedCity(SelectAirportActivity activity) {
        return activity.selectedCity;
    }

    public static String getCurrentLat(SelectAirportActivity activity) {
        return activity.currentLat;
    }

    public static String getCurrentLng(SelectAirportActivity activity) {
        return activity.currentLng;
    }

    public static boolean isInitialized(SelectAirportActivity activity) {
        return activity.initialized;
    }

    /** The station as an AirportInfo of the shown city. */
    public static AirportInfo toSelectedStation(SelectAirportActivity activity, Station station) {
        // The city fields come from selectedCity at call time, not from the station, and index is
        // left unset.
        AirportInfo info = new AirportInfo();
        info.cityId = activity.selectedCity.cityId;
        info.cityName = activity.selectedCity.city_name;
        info.cityPy = activity.selectedCity.city_en;
        info.code = station.code;
        info.lat = station.latitude;
        info.lng = station.longitude;
        info.name = station.name;
        info.terminalCode = station.terminalCode;
        return info;
    }

    /** A new airport was tapped: ask before changing the destination. */
    public static void onStationChanged(SelectAirportActivity activity) {
        DialogBuilder builder = DialogBuilder.createTwoButtons(activity.getString(R.string.modify_destination_tip),
                activity.getString(R.string.action_cancel), activity.getString(R.string.action_sure));
        new ChoiceDialogBuilder().createDialog(activity, builder, new AirportDialogListener(activity));
    }

    /** Sends the change; with checkOutCity the server first says whether it leaves the city. */
    public static void reselectAirport(SelectAirportActivity activity, float distance, boolean checkOutCity, AirportInfo info) {
        // The start city comes from the intent and the end city from the picked airport, so the
        // two differ once the user has switched cities; the airport name fills both the position
        // and its detail.
        ModifyDestinationRequest request = new ModifyDestinationRequest();
        request.setStartCityId(activity.startCityId);
        request.setEndCityId(info.cityId);
        request.setOrderId(activity.orderId);
        request.setAirCode(info.code);
        request.setEstimateDistance((double) distance);
        request.setActualOffLat(info.lat);
        request.setActualOffLon(info.lng);
        request.setActualOffPosition(info.name);
        request.setActualOffPositionDetail(info.name);
        request.setCheckOutCityFlag(checkOutCity);
        // The callback is given the airport, the out-of-city flag and the distance along with the
        // activity.
        MapiRequestDispatcher.send(activity, request, new ChangeAirportDestinationCallback(activity, info, checkOutCity, distance));
    }

    public static void prepareAirportSelection(SelectAirportActivity activity) {
        activity.showLoading(false);
    }

    /** The airport is outside the city: confirm, with a link to the fee rules of that city. */
    public static void switchAirport(SelectAirportActivity activity, BaseCityInfo city, float distance, AirportInfo info) {
        DialogContent content = DialogContent.createWithLink(activity.getString(R.string.out_city_title),
                activity.getString(R.string.out_city_cancel), activity.getString(R.string.out_city_ok),
                activity.getString(R.string.out_city_url));
        // A null city sends an empty city id to the fee rules callback.
        new ConfirmDialogBuilder().build(activity, content, new FeeRulesCallback(activity, distance, info, city == null ? "" : city.cityId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_airport_layout);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.select_airport_title)).setText(intent.getStringExtra("title"));
        orderId = intent.getStringExtra("orderId");
        startCityId = intent.getStringExtra("startCityId");
        currentLat = intent.getStringExtra("beginlat");
        currentLng = intent.getStringExtra("beginlon");
        // 251 is used when the caller passes no list type; the value is only handed on to
        // SelectCityActivity.
        cityListType = intent.getIntExtra("cityListType", 251);
        selectedCity = (BaseCityInfo) intent.getSerializableExtra("cityInfo");
        selectedStation = (AirportInfo) intent.getSerializableExtra("AirportInfo");
        // Missing extras become empty objects, so later field reads such as selectedCity.cityId
        // and selectedStation.code do not hit a null object.
        if (selectedCity == null) {
            selectedCity = new BaseCityInfo();
        }
        if (selectedStation == null) {
            selectedStation = new AirportInfo();
        }
        cityNameView = (TextView) findViewById(R.id.city_name);
        cityNameView.setOnClickListener(this);
        cityNameView.setText(selectedCity.showCityName);
        findViewById(R.id.mark_layout).setOnClickListener(this);
        airportListLayout = (LinearLayout) findViewById(R.id.airportlist);
        // With no city id or no stations the list is null and showAirportList adds no rows.
        showAirportList(getAirportList(selectedCity));
    }

    /** The city's airports, each code and terminal once. */
    private static ArrayList<Station> getAirportList(BaseCityInfo city) {
        if (city == null || TextUtils.isEmpty(city.cityId)) {
            return null;
        }
        // cityId must hold a decimal integer, since Integer.parseInt throws NumberFormatException
        // otherwise.
        CityGroup group = CityManager.CityManagerHolder.getInstance().getCityGroup(Integer.parseInt(city.cityId));
        if (group == null || group.stations == null || group.stations.length == 0) {
            return null;
        }
        // Keeps the first station of each code and terminal pair in group order; for stations
        // A/T1, A/T2, A/T1 the result is A/T1, A/T2.
        ArrayList<Station> unique = new ArrayList<Station>();
        for (Station station : group.stations) {
            boolean contained = false;
            for (Station seen : unique) {
                if (seen.code.equals(station.code) && seen.terminalCode.equals(station.terminalCode)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                unique.add(station);
            }
        }
        return unique.isEmpty() ? null : unique;
    }

    private void showAirportList(ArrayList<Station> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        initialized = false;
        // Old holders, the checked holder and old rows are cleared so a rebuild after a city
        // change starts from nothing.
        holderList.clear();
        selectedHolder = null;
        airportListLayout.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < list.size(); i++) {
            AirportInfo info = toSelectedStation(this, list.get(i));
            View row = inflater.inflate(R.layout.item_airport_list, null);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.dd_dimen_76px)));
            // The tag is the row's index into both the station list and holderList.
            row.setTag(i);
            AirportHolder holder = new AirportHolder();
            holder.nameView = (TextView) row.findViewById(R.id.name);
            holder.checkIcon = (ImageView) row.findViewById(R.id.check_icon);
            holder.nameView.setText(info.name);
            holder.checkIcon.setImageResource(R.drawable.icon_unselected);
            // Rows match on code and terminal; since getAirportList kept each pair once, at most
            // one row is checked. If the new city has no station with the previous airport's pair,
            // no row is checked and selectedHolder stays null.
            if (info.code.equals(selectedStation.code) && info.terminalCode.equals(selectedStation.terminalCode)) {
                info.index = i;
                selectedStation = info;
                selectedHolder = holder;
                holder.checkIcon.setImageResource(R.drawable.check_car_btn);
            }
            row.setOnClickListener(new ChangeAirportItemClickListener(this, list));
            holderList.add(holder);
            airportListLayout.addView(row);
        }
        initialized = true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.city_name) {
            Intent intent = new Intent(this, SelectCityActivity.class);
            intent.putExtra("isEnd", true);
            intent.putExtra("cityListType", cityListType);
            // The picked city comes back in onActivityResult under the same request code 10171.
            startActivityForResult(intent, 10171);
        } else if (id == R.id.mark_layout) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10171 && resultCode == RESULT_OK && data != null) {
            BaseCityInfo city = (BaseCityInfo) data.getSerializableExtra("select_city");
            // No city, or the city already shown, keeps the current rows and selection.
            if (city == null || city.cityId.equals(selectedCity.cityId)) {
                return;
            }
            ArrayList<Station> list = getAirportList(city);
            // A city without airports leaves selectedCity and the rows unchanged; only a toast
            // appears.
            if (list == null) {
                showToast(getString(R.string.no_airport_in_city));
                return;
            }
            // selectedCity changes before showAirportList because toSelectedStation copies its
            // fields into each row.
            selectedCity = city;
            // An empty display name falls back to the no_city string.
            cityNameView.setText(TextUtils.isEmpty(city.showCityName) ? getString(R.string.no_city) : city.showCityName);
            showAirportList(list);
        }
    }
}

/*
 * Fills a header view with the city that matches the device location. Once the view exists, it
 * uses PilotApp's sdkConfig right away; if that is null, it passes a LocationCityListener to
 * EventReporter.report. That listener can get back in through the static applyCityInfo wrapper.
 * applyCityInfo matches the location's city name against CityManager's city array and builds a
 * BaseCityInfo from the match. It then posts a LocationCityBinder with that result, which may be
 * null, to the host activity's handler. The context comes from the constructor, or from the
 * activity when the no-argument constructor was used.
 */
package com.ixratia.ucar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;

import unnamed.CityContext;
import unnamed.CityManager;
import unnamed.City;
import unnamed.EventReporter;
import unnamed.LocationCityBinder;
import unnamed.LocationCityListener;
import unnamed.LocationInfo;


public class LocationCityFragment extends BaseFragment {
    private View headerView;
    /**
     * Set only by the Context constructor; otherwise it is null until getContext fills it from the
     * activity.
     */
    private Context context;

    // Accessors used by the listener classes
    public static View getHeaderView(LocationCityFragment fragment) {
        return fragment.headerView;
    }

    /**
     * Static entry point so listener classes can call the private applyCityInfo.
     */
    public static void applyCityInfo(LocationCityFragment fragment, LocationInfo sdkInfo) {
        fragment.applyCityInfo(sdkInfo);
    }

    public static Context contextOf(LocationCityFragment fragment) {
        return fragment.context;
    }

    public LocationCityFragment(Context context) {
        this.context = context;
    }

    public LocationCityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        headerView = inflater.inflate(R.layout.fragment_location_city_header_layout, null);
        return headerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null sdkConfig is used synchronously; otherwise the location is requested through
        // a listener.
        if(PilotApp.getInstance().sdkConfig != null){
            applyCityInfo(PilotApp.getInstance().sdkConfig);
        }else{
            EventReporter.report(new LocationCityListener(this));
        }

    }

    /**
     * Falls back to the activity and caches it; the result can still be null if the fragment is
     * not attached.
     */
    public Context getContext() {
        if(context == null){
            context = super.getActivity();
        }
        return context;
    }

    private void applyCityInfo(LocationInfo sdkInfo){
        // Stays null when the location has no city name or no configured city matches; the binder
        // is then posted with null.
        BaseCityInfo baseCityInfo = null;

        String city = sdkInfo.getCity();
        if(!TextUtils.isEmpty(city)){
            City[] cityArray = CityManager.CityManagerHolder.getInstance().getCityArray();
            City unitCityInfo = null;
            if (cityArray != null && cityArray.length > 0) {
                // Matches by substring in either direction, so "Xian" matches a cityName of "Xian
                // City". There is no break, so when several cities match, the last one in the
                // array wins.
                for (City info : cityArray) {
                    if (info.cityName.contains(city) || city.contains(info.cityName)) {
                        unitCityInfo = info;
                    }
                }
            }
            if(unitCityInfo != null){
                baseCityInfo = new BaseCityInfo();
                baseCityInfo.city_name = unitCityInfo.cityName;
                baseCityInfo.showCityName = unitCityInfo.showCityName;
                // The numeric id is stored as a string in BaseCityInfo.
                baseCityInfo.cityId = String.valueOf(unitCityInfo.cityId);
                baseCityInfo.city_en = unitCityInfo.code;

                // responseType picks the coordinate set: 1 reads latitude/longitude and 2 reads
                // the Baidu pair. Any other value leaves city_lat/city_lng unset. Non-numeric
                // strings make parseDouble throw NumberFormatException.
                if(CityContext.getInstance().responseType == 1){
                    if(!TextUtils.isEmpty(unitCityInfo.latitude) && !TextUtils.isEmpty(unitCityInfo.longitude)){
                        baseCityInfo.city_lat = Double.parseDouble(unitCityInfo.latitude);
                        baseCityInfo.city_lng = Double.parseDouble(unitCityInfo.longitude);
                    }
                }else if(CityContext.getInstance().responseType == 2){
                    if(!TextUtils.isEmpty(unitCityInfo.baiduLatitude) && !TextUtils.isEmpty(unitCityInfo.baiduLongitude)){
                        baseCityInfo.city_lat = Double.parseDouble(unitCityInfo.baiduLatitude);
                        baseCityInfo.city_lng = Double.parseDouble(unitCityInfo.baiduLongitude);
                    }
                }

                baseCityInfo.isTaxi = unitCityInfo.isTaxi;
                baseCityInfo.isBusiness = unitCityInfo.isBusiness;
                baseCityInfo.operate_status = unitCityInfo.operate_status;
            }
        }

        // The result is posted only when the context is a BaseActivity, which moves the binding
        // onto that activity's handler thread. For any other context the result is dropped.
        if(getContext() instanceof BaseActivity){
            ((BaseActivity) getContext()).handler.post(new LocationCityBinder(this,baseCityInfo));
        }

    }










}

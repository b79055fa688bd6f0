/*
 * Drives three cascading wheels that pick a province, a city and a district from data passed in
 * the fragment arguments. Cities are looked up by province name, and districts by the province and
 * city names joined together. Turning the province wheel rebuilds the city wheel, which in turn
 * rebuilds the district wheel, and each step records its choice in a public selected field for the
 * attached listeners to read. Clicks on the backdrop, cancel and complete controls go to separate
 * listener objects that receive this fragment.
 */
package com.lorvalix.biz.mine.invoice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.ixratia.ucar.third.spinnerwheel.WheelVerticalView;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.invoice.mode.AddressDataMap;

import unnamed.AddressAreaBackListener;
import unnamed.AddressAreaCancelListener;
import unnamed.AddressAreaSubmitListener;
import com.ixratia.ucar.pilot.R;
import unnamed.WheelArrayAdapter;
import unnamed.WheelChangeListener;

public class AddressAreaSelectFragment extends BaseFragment implements View.OnClickListener, WheelChangeListener {
    private View view;
    private Context context;
    private WheelVerticalView wheelProvince;
    private WheelVerticalView wheelCity;
    private WheelVerticalView wheelDistrict;

    /**
     * These three strings hold the current choice and change as the wheels turn; each starts as ""
     * until data is loaded.
     */
    public String selectedProvince = "";
    public String selectedCity = "";
    public String selectedDistrict = "";
    /**
     * A count of 0 marks that no address data was passed in, which turns off loading the wheels
     * and handling wheel changes.
     */
    int provinceCount = 0;
    String provinceDatas[];
    AddressDataMap cityDatasMap = new AddressDataMap();

    AddressDataMap districtDatasMap = new AddressDataMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_address_aera_select_layout, null);
        // The application context is used for the wheel adapters, so they do not hold the
        // activity.
        context = getActivity().getApplicationContext();
        Bundle bundle = getArguments();
        // getArguments must return a bundle; a null bundle throws NullPointerException here.
        provinceCount = bundle.getInt("numProvince");
        if (provinceCount != 0) {
            provinceDatas = new String[provinceCount];
            // The bundle's array replaces the array just allocated, so its real length comes from
            // the data, not from numProvince.
            provinceDatas = bundle.getStringArray("ProvinceDatas");
            cityDatasMap = (AddressDataMap) bundle.get("citisDatasMap");
            districtDatasMap = (AddressDataMap) bundle.get("districtDatasMap");
        }

        wheelProvince = (WheelVerticalView) view.findViewById(R.id.id_province);
        wheelCity = (WheelVerticalView) view.findViewById(R.id.id_city);
        wheelDistrict = (WheelVerticalView) view.findViewById(R.id.id_district);
        view.findViewById(R.id.mark_layout).setOnClickListener(new AddressAreaBackListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new AddressAreaCancelListener(this));
        view.findViewById(R.id.complete).setOnClickListener(new AddressAreaSubmitListener(this));
        if (wheelProvince != null && wheelCity != null && wheelDistrict != null) {
            wheelProvince.addChangingListener(this);
            wheelCity.addChangingListener(this);
            wheelDistrict.addChangingListener(this);
        }
        // Wheels get adapters and initial selections only when data exists; with no data all three
        // stay empty and the selected fields remain "".
        if (wheelProvince != null && wheelCity != null && wheelDistrict != null && provinceCount != 0) {
            WheelArrayAdapter adapter = new WheelArrayAdapter(context, provinceDatas, R.layout.address_picker_custom, R.id.address_value);
            wheelProvince.setViewAdapter(adapter);
            wheelProvince.refresh();
            wheelCity.refresh();
            wheelDistrict.refresh();
            updateCities();
            updateDistricts();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * 滚轮选中项变化时，更新省、市、区县的选择
     */
    @Override
    public final void onChanged(AbstractWheel wheel, int newValue) {
        if (provinceCount != 0) {
            if (wheel == wheelProvince) {
                updateCities();
            } else if (wheel == wheelCity) {
                updateDistricts();
            } else if (wheel == wheelDistrict) {
                // Builds the same joined key that updateDistricts uses, for example "A" and "B"
                // give "AB"; a key with no district list makes get return null, and the indexing
                // then throws.
                String key = selectedProvince + selectedCity;
                selectedDistrict = districtDatasMap.getMap().get(key)[newValue];
            }
        }
    }

    /**
     * 根据城市初始化区县
     */
    private void updateDistricts() {
        int pCurrent = wheelCity.getCurrentItem();
        // With no city list for selectedProvince, the city is the one empty entry. The index comes
        // from the city wheel's current item.
        String[] cities = cityDatasMap.getMap().get(selectedProvince);
        selectedCity = cities == null ? "" : cities[pCurrent];
        String key = selectedProvince + selectedCity;
        districtDatasMap.getMap().get(key);
        String[] areas = districtDatasMap.getMap().get(key);
        WheelArrayAdapter adapter = new WheelArrayAdapter(context, areas, R.layout.address_picker_custom, R.id.address_value);
        wheelDistrict.setViewAdapter(adapter);
        // Resetting the wheel to index 0 and then storing areas[0] keeps the wheel and
        // selectedDistrict in step. With no districts, selectedDistrict keeps its previous value.
        wheelDistrict.setCurrentItem(0);
        if (areas != null && areas.length > 0)
            selectedDistrict = areas[0];
    }

    /**
     * 根据省份初始化城市
     */
    private void updateCities() {
        int pCurrent = wheelProvince.getCurrentItem();
        String item = provinceDatas[pCurrent];
        selectedProvince = item;
        cityDatasMap.getMap().get(selectedProvince);
        String[] cities = cityDatasMap.getMap().get(selectedProvince);
        if (cities == null) {
            // A single empty entry keeps the city wheel from being empty; updateDistricts then
            // looks up districts under the province name alone.
            cities = new String[]{""};
        }
        WheelArrayAdapter adapter = new WheelArrayAdapter(context, cities, R.layout.address_picker_custom, R.id.address_value);
        wheelCity.setViewAdapter(adapter);
        // Reset before updateDistricts, which reads the city wheel's current item, so the index
        // always falls inside the new city list.
        wheelCity.setCurrentItem(0);
        updateDistricts();
    }

    @Override
    public void onClick(View v) {
        // 各控件的点击由单独的监听器处理
        v.getId();
    }

    /**
     * Both accessors return the same callback field, so either one gives the same object.
     */
    public static unnamed.ResultCallback getPrimaryCallback(AddressAreaSelectFragment fragment) {
        return fragment.callback;
    }

    public static unnamed.ResultCallback getSecondaryCallback(AddressAreaSelectFragment fragment) {
        return fragment.callback;
    }
}

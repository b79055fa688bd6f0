/*
 * Turns the nested address JSON held by PaymentInfo.PaymentInfoHolder into flat name arrays and
 * broadcasts them. onHandleIntent first builds a three-level tree in provinceList, with
 * InvoiceCountryGroup entries holding InvoiceProvinceGroup entries that hold InvoiceCityItem
 * entries. It then walks that tree to fill provinceNames, cityMap and districtMap. The maps are
 * wrapped in AddressDataMap objects and sent with the names in one Bundle. provinceList and both
 * maps live on the service instance and are cleared in onDestroy.
 */
package com.lorvalix.biz.mine.invoice.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.lorvalix.biz.mine.invoice.mode.AddressDataMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InvoiceCityItem;
import unnamed.InvoiceCountryGroup;
import unnamed.InvoiceProvinceGroup;
import unnamed.PaymentInfo;

public class ParseAddressService extends IntentService {
    /**
     * Maps each top-level name to the second-level names under it, in JSON order.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * The key is the top-level name joined directly to a second-level name, so top "A" with second
     * "B" gives "AB". The value is the third-level names under that pair.
     */
    protected Map<String, String[]> districtMap = new HashMap<String, String[]>();

    protected String placeholderText = "";
    protected String emptyValue = "";

    protected String[] provinceNames;

    public ParseAddressService() {
        super("ParseAddressService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The maps are cleared only when provinceList is non-empty.
        if (provinceList != null && provinceList.size() > 0) {
            provinceList.clear();
            cityMap.clear();
            districtMap.clear();
        }
    }

    private ArrayList<InvoiceCountryGroup> provinceList = new ArrayList<>();
    /**
     * These working nodes are replaced with new objects on every loop pass, so each node added to
     * the tree is a distinct object.
     */
    InvoiceCountryGroup currentProvince = new InvoiceCountryGroup();
    InvoiceProvinceGroup currentCity = new InvoiceProvinceGroup();
    InvoiceCityItem currentDistrict = new InvoiceCityItem();

    @Override
    protected void onHandleIntent(Intent param) {
        try {

            // Each element needs a "name" and an "areaList" whose elements have the same shape,
            // and the innermost elements need only "name". A null array gives empty results.
            JSONArray rows = PaymentInfo.PaymentInfoHolder.getInstance().getNotes();
            if (null != rows) {
                for (int countryIndex = 0; countryIndex < rows.length(); countryIndex++) {
                    JSONObject countryObject = rows.getJSONObject(countryIndex);
                    String countryName = countryObject.getString("name");
                    currentProvince = new InvoiceCountryGroup();
                    currentProvince.name = countryName;
                    currentProvince.groups = new ArrayList<>();
                    JSONArray provinces = countryObject.getJSONArray("areaList");
                    for (int provinceIndex = 0; provinceIndex < provinces.length(); provinceIndex++) {
                        JSONObject provinceObject = provinces.getJSONObject(provinceIndex);
                        String provinceName = provinceObject.getString("name");
                        currentCity = new InvoiceProvinceGroup();
                        currentCity.name = provinceName;
                        currentCity.regions = new ArrayList<>();

                        JSONArray cities = provinceObject.getJSONArray("areaList");
                        for (int cityIndex = 0; cityIndex < cities.length(); cityIndex++) {
                            JSONObject cityObject = cities.getJSONObject(cityIndex);
                            String cityName = cityObject.getString("name");
                            currentDistrict = new InvoiceCityItem();
                            currentDistrict.name = cityName;
                            currentCity.regions.add(currentDistrict);
                        }
                        currentProvince.groups.add(currentCity);
                    }
                    // A group is added only after all its levels parse, so a JSONException drops
                    // the group in progress but keeps the earlier ones.
                    provinceList.add(currentProvince);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a caught JSONException, so the broadcast still carries every group
        // completed before it.
        provinceNames = new String[provinceList.size()];
        for (int countryIndex = 0; countryIndex < provinceList.size(); countryIndex++) {
            // 遍历所有省
            provinceNames[countryIndex] = provinceList.get(countryIndex).name;
            List<InvoiceProvinceGroup> invoiceProvinceGroups = provinceList.get(countryIndex).groups;
            String[] cityNames = new String[invoiceProvinceGroups.size()];
            for (int provinceIndex = 0; provinceIndex < invoiceProvinceGroups.size(); provinceIndex++) {
                // 遍历省下面的所有市
                cityNames[provinceIndex] = invoiceProvinceGroups.get(provinceIndex).name;
                List<InvoiceCityItem> invoiceDistrictNames = invoiceProvinceGroups.get(provinceIndex).regions;
                String[] districtNames = new String[invoiceDistrictNames.size()];
                for (int districtIndex = 0; districtIndex < invoiceDistrictNames.size(); districtIndex++) {
                    districtNames[districtIndex] = new InvoiceCityItem(invoiceDistrictNames.get(districtIndex).name, invoiceDistrictNames.get(districtIndex).code).name;
                }
                // No separator is used, so readers of districtDatasMap must build the key the same
                // way.
                String key = provinceList.get(countryIndex).name + cityNames[provinceIndex];
                districtMap.put(key, districtNames);
            }

            cityMap.put(provinceList.get(countryIndex).name, cityNames);

        }

        AddressDataMap cityMapResult = new AddressDataMap();
        cityMapResult.setMap(cityMap);
        AddressDataMap districtMapResult = new AddressDataMap();
        districtMapResult.setMap(districtMap);


        // Receivers get the data under the "bundle" extra, keyed numProvince, ProvinceDatas,
        // citisDatasMap and districtDatasMap.
        Intent intent = new Intent("BROADCAST_ACTION");
        Bundle bundle = new Bundle();
        bundle.putInt("numProvince", provinceNames.length);
        bundle.putStringArray("ProvinceDatas", provinceNames);
        bundle.putSerializable("citisDatasMap", cityMapResult);
        bundle.putSerializable("districtDatasMap", districtMapResult);
        intent.putExtra("bundle", bundle);

        // 发送带数据的广播
        sendBroadcast(intent);

        stopSelf();
    }

}

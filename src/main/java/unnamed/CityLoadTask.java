/*
 * Background task that rebuilds CityListLoader's city data in two steps. First it parses the city
 * table into a City array and collects the hot cities. Then it rebuilds cityList from
 * BaseDataManager.cityGroups, looking up each id through getCity. With a null array the first step
 * is skipped, and only cityList is rebuilt from the cities already kept.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class CityLoadTask implements BackgroundTaskQueue.Task {
    final CityListLoader cityManager;
    final JSONArray cityArray;

    CityLoadTask(CityListLoader cityManager, JSONArray cityArray) {
        this.cityManager = cityManager;
        this.cityArray = cityArray;
    }

    @Override
    public final void run() {
        if (this.cityArray != null) {
            int j;
            // The hot list is emptied first, so cities no longer marked hot drop out.
            this.cityManager.hotCityList.clear();
            City[] cities = new City[this.cityArray.length()];
            for (j = 0; j < cities.length; j++) {
                if (cities[j] == null) {
                    cities[j] = new City();
                }
                City city = cities[j];
                JSONObject optJSONObject = this.cityArray.optJSONObject(j);
                Map<Integer, List<Integer>> map = BaseDataManager.cityGroups;
                if (optJSONObject != null) {
                    city.code = optJSONObject.optString("citySpell");
                    city.cityName = optJSONObject.optString("cityName");
                    city.cityId = optJSONObject.optInt("cityId");
                    city.showCityName = optJSONObject.optString("showCityName");
                    city.isHot = optJSONObject.optInt("isHot");
                    city.latitude = optJSONObject.optString("latitude");
                    city.longitude = optJSONObject.optString("longitude");
                    city.baiduLatitude = optJSONObject.optString("baiduLatitude");
                    city.baiduLongitude = optJSONObject.optString("baiduLongitude");
                    city.isBusiness = optJSONObject.optInt("isBusiness");
                    city.isTaxi = optJSONObject.optInt("isTaxi");
                    city.operate_status = optJSONObject.optInt("status");
                }
                // Only cities the table marks hot go into this list
                if (cities[j] != null && !this.cityManager.hotCityList.contains(cities[j]) && cities[j].isHot == 1) {
                    this.cityManager.hotCityList.add(cities[j]);
                }
            }
            // The new array is in place before cityList is rebuilt below.
            this.cityManager.cities = cities;
        }
        // cityList ends up holding each city that at least one service type serves. Ids that
        // getCity cannot find are skipped. contains keeps a city served by several types to one
        // entry: groups {250: [1, 2], 251: [2, 3]} give cities 1, 2 and 3 once each.
        this.cityManager.cityList.clear();
        for (Integer key : BaseDataManager.cityGroups.keySet()) {
            List<Integer> list = BaseDataManager.cityGroups.get(key);
            if (list != null) {
                City c;
                for (Integer cityId : list) {
                    c = this.cityManager.getCity(cityId.intValue());
                    if (c != null && !this.cityManager.cityList.contains(c)) {
                        this.cityManager.cityList.add(c);
                    }
                }
            }
        }
    }
}

package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

final class CityGroupParseTask implements BackgroundTaskQueue.Task {
    final JSONArray array;
    final CityGroupLoader provider;

    CityGroupParseTask(CityGroupLoader cityGroupLoader, JSONArray jSONArray) {
        this.provider = cityGroupLoader;
        this.array = jSONArray;
    }

    @Override
    public final void run() {
        int i = 0;
        // A null array leaves cityGroups as it was. Otherwise a new array sized to the JSON
        // replaces it.
        if (this.array != null) {
            CityGroup[] cityGroups = new CityGroup[this.array.length()];
            while (true) {
                int i2 = i;
                if (i2 < cityGroups.length) {
                    // Always true on the newly allocated array, so every slot gets a fresh
                    // CityGroup.
                    if (cityGroups[i2] == null) {
                        cityGroups[i2] = new CityGroup();
                    }
                    CityGroup cityGroup = cityGroups[i2];
                    JSONObject optJSONObject = this.array.optJSONObject(i2);
                    // A non-object entry still leaves a CityGroup, with cityId 0 and null
                    // stations.
                    if (optJSONObject != null) {
                        // optInt gives 0 when cityId is absent or not numeric.
                        cityGroup.cityId = optJSONObject.optInt("cityId");
                        JSONArray optJSONArray = optJSONObject.optJSONArray("list");
                        // Without a list array, stations stays null rather than becoming empty.
                        if (optJSONArray != null) {
                            cityGroup.stations = new Station[optJSONArray.length()];
                            int i3 = 0;
                            while (true) {
                                int i4 = i3;
                                if (i4 >= cityGroup.stations.length) {
                                    break;
                                }
                                // Each slot of the new stations array is null here, so every slot
                                // gets a Station.
                                if (cityGroup.stations[i4] == null) {
                                    cityGroup.stations[i4] = new Station();
                                }
                                Station station = cityGroup.stations[i4];
                                JSONObject optJSONObject2 = optJSONArray.optJSONObject(i4);
                                // A non-object station entry stays a Station with all fields null.
                                if (optJSONObject2 != null) {
                                    // optString gives empty text for missing keys, so parsed
                                    // stations never hold null fields.
                                    station.code = optJSONObject2.optString("code");
                                    station.name = optJSONObject2.optString("name");
                                    station.latitude = optJSONObject2.optString("latitude");
                                    station.longitude = optJSONObject2.optString("longitude");
                                    station.baiduLatitude = optJSONObject2.optString("baiduLatitude");
                                    station.baiduLongitude = optJSONObject2.optString("baiduLongitude");
                                    station.terminalCode = optJSONObject2.optString("terminalCode");
                                }
                                i3 = i4 + 1;
                            }
                        }
                    }
                    i = i2 + 1;
                } else {
                    this.provider.cityGroups = cityGroups;
                    return;
                }
            }
        }
    }
}

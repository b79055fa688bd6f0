/*
 * Background task that turns the airport JSON array into CityGroup objects and hands them to the
 * loader. The new array is filled completely before it is assigned to the loader's cityGroups, so
 * a reader sees either the old table or the whole new one. An entry that is not a JSON object
 * still gets an empty CityGroup with cityId 0 and null stations.
 */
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
        int nextGroup = 0;
        // A null array leaves cityGroups as it was. Otherwise a new array sized to the JSON
        // replaces it.
        if (this.array != null) {
            // One group per JSON entry; an empty JSON array gives an empty group array, which
            // still replaces the old one.
            CityGroup[] cityGroups = new CityGroup[this.array.length()];
            while (true) {
                int groupIndex = nextGroup;
                if (groupIndex < cityGroups.length) {
                    // A fresh array holds only nulls, so each slot gets a new group here.
                    if (cityGroups[groupIndex] == null) {
                        cityGroups[groupIndex] = new CityGroup();
                    }
                    CityGroup cityGroup = cityGroups[groupIndex];
                    JSONObject groupJson = this.array.optJSONObject(groupIndex);
                    if (groupJson != null) {
                        // A missing cityId reads as 0.
                        cityGroup.cityId = groupJson.optInt("cityId");
                        JSONArray stationArray = groupJson.optJSONArray("list");
                        // Without a "list" array the group's stations stay null.
                        if (stationArray != null) {
                            cityGroup.stations = new Station[stationArray.length()];
                            int nextStation = 0;
                            while (true) {
                                int stationIndex = nextStation;
                                if (stationIndex >= cityGroup.stations.length) {
                                    break;
                                }
                                if (cityGroup.stations[stationIndex] == null) {
                                    cityGroup.stations[stationIndex] = new Station();
                                }
                                Station station = cityGroup.stations[stationIndex];
                                JSONObject stationJson = stationArray.optJSONObject(stationIndex);
                                if (stationJson != null) {
                                    // Missing station fields read as empty strings through
                                    // optString.
                                    station.code = stationJson.optString("code");
                                    station.name = stationJson.optString("name");
                                    station.latitude = stationJson.optString("latitude");
                                    station.longitude = stationJson.optString("longitude");
                                    station.baiduLatitude = stationJson.optString("baiduLatitude");
                                    station.baiduLongitude = stationJson.optString("baiduLongitude");
                                    station.terminalCode = stationJson.optString("terminalCode");
                                }
                                nextStation = stationIndex + 1;
                            }
                        }
                    }
                    nextGroup = groupIndex + 1;
                } else {
                    // Reached only after every group is built; e.g. a JSON array of 3 entries
                    // stops at index 3 and hands over all 3 groups.
                    this.provider.cityGroups = cityGroups;
                    return;
                }
            }
        }
    }
}

package unnamed;

import android.text.TextUtils;

import java.util.List;

/**
 * Which map the app runs on and the city the user was last located in. Map modes: 1 AMap,
 * 2 Baidu.
 */
public final class CityContext {
    private static final CityContext instance = new CityContext();

    /**
     * Mode of the build, used when no stored key_map_flag overrides it.
     */
    public final int cityMode = 1;
    /**
     * Mode in use, set once at start from cityMode or key_map_flag.
     */
    public int responseType = cityMode;
    /**
     * Set once the first located city has been reported.
     */
    public boolean locationFixed;
    private int lastCityId;

    private CityContext() {
    }

    public static CityContext getInstance() {
        return instance;
    }

    public final void setLastCityId(int cityId) {
        lastCityId = cityId;
    }

    /**
     * Id of the known city whose name the location's city starts with ("北京市" matches "北京");
     * 0 when there is none.
     */
    public static int getCityIdFromLocation(LocationInfo location) {
        if (location == null || TextUtils.isEmpty(location.getCity())) {
            return 0;
        }
        List<City> cities = CityManager.CityManagerHolder.getInstance().getAllCities();
        if (cities != null) {
            for (City city : cities) {
                if (city != null && !TextUtils.isEmpty(city.cityName) && location.getCity().startsWith(city.cityName)) {
                    return city.cityId;
                }
            }
        }
        return 0;
    }
}

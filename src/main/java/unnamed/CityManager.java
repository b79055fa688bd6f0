/*
 * Single entry point to the base data providers. The holder builds one CityManager when it loads;
 * its constructor creates each provider and binds the city list to the airport groups. The getters
 * forward to the matching provider, and onParser passes a whole base data answer to every provider
 * that AppInitializer.providers() returns.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.UCarCountryCode;

import java.util.List;

import org.json.JSONObject;

public final class CityManager {
    public BannerProvider banners;
    public BasicDataProvider basicData;
    public CityListProvider cityList;
    public CityGroupProvider cityGroups;
    public CountryCodeProvider countryCodes;
    public DataVersionProvider dataVersion;
    public RechargeOptionProvider rechargeOptions;
    public RouteProvider routes;
    public TripCodeResolver tripCodes;

    static {
        ELibrary.getLibrary().i1("Mzc=");
    }

    public static final class CityManagerHolder {
        /**
         * Built in the holder's static block, so getInstance returns it from the first call on.
         */
        private static CityManager instance;

        public static CityManager getInstance() {
            return instance;
        }

        static {
            instance = new CityManager();
        }
    }

    public final City getCity(int i) {
        // Null for an unknown id or while the city table is not yet loaded.
        return this.cityList.getCity(i);
    }

    public final List<City> getAllCities() {
        return this.cityList.getAllCities();
    }

    public final UCarCountryCode getCountryCode(String str) {
        return this.countryCodes.getCountryCode(str);
    }

    public final List<Integer> resolveCodes(String str, String str2) {
        return this.tripCodes.resolveCodes(str, str2);
    }

    public final CityGroup getCityGroup(int i) {
        return this.cityGroups.getCityGroup(i);
    }

    public final List<City> getCitiesByGroup(int i) {
        return this.cityList.getCitiesByGroup(i);
    }

    /**
     * Hands the base data tables to every provider; each reads the ones it keeps.
     */
    public final void onParser(JSONObject jSONObject) {
        // Every provider gets the same object and reads its own keys from it, e.g. the city loader
        // takes "city" and "cityTs", the airport loader "airport" and "airportTs".
        for (BaseDataProvider provider : AppInitializer.providers()) {
            provider.onParser(jSONObject);
        }
    }

    public final List<Route> getRoutes(int i) {
        return this.routes.getRoutes(i);
    }

    public final City[] getCityArray() {
        return this.cityList.getCityArray();
    }

    private CityManager() {
        this.countryCodes = new CountryCodeLoader();
        this.cityList = new CityListLoader();
        this.cityGroups = new CityGroupLoader();
        this.routes = new RouteDataProvider();
        this.rechargeOptions = new MoneyOptionProvider();
        this.dataVersion = new DefaultConfig();
        this.banners = new CarGroupProvider();
        this.tripCodes = new CityProvider();
        this.basicData = new TextConfig();
        // Must come after both loaders exist; without this binding getCities of the groups always
        // returns an empty list.
        this.cityGroups.bindCityList(this.cityList);
    }
}

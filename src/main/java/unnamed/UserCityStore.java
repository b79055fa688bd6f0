package unnamed;

import com.lorvalix.base.application.PilotApp;

/**
 * The user's current city as the app knows it.
 */
public final class UserCityStore {
    private static final UserCityStore instance = new UserCityStore();

    private UserCityStore() {
    }

    public static UserCityStore getInstance() {
        return instance;
    }

    /**
     * Id of the app's current city; "" before a city is known.
     */
    public static String getCityId(PilotApp app) {
        if (app != null && app.cityInfo != null && app.cityInfo.cityId != null) {
            return app.cityInfo.cityId;
        }
        return "";
    }
}

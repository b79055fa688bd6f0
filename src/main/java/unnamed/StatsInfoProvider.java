/*
 * A UserInfoProvider whose uid, session id, location and city getters all return null, so whatever
 * reads it receives no user data.
 */
package unnamed;

import com.edog.ELibrary;

public final class StatsInfoProvider implements UserInfoProvider {

    @Override
    public final String getUid() {
        return null;
    }

    @Override
    public final String getSessionId() {
        return null;
    }

    @Override
    public final Double[] getLocation() {
        return null;
    }

    @Override
    public final String getCityName() {
        return null;
    }

    static {
        ELibrary.getLibrary().i1("MjMz");
    }

}

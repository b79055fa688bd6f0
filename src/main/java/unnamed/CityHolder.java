/*
 * Carries two BaseCityInfo values and an enabled flag in public, mutable fields.
 */
package unnamed;

import com.lorvalix.base.mode.BaseCityInfo;

public final class CityHolder {
    public BaseCityInfo cityInfo;
    public BaseCityInfo fromCity;
    public boolean enabled;
}

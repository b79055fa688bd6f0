/*
 * Airport groups by city, with a city list bound to name the cities.
 */
package unnamed;

import java.util.List;

public interface CityGroupProvider extends BaseDataProvider {
    void bindCityList(CityListProvider cityListProvider);

    CityGroup getCityGroup(int i);

    List<City> getCities();
}

/*
 * City table access: the raw array, lookup by id or service group, all cities and hot cities.
 */
package unnamed;

import java.util.List;

public interface CityListProvider extends BaseDataProvider {
    City[] getCityArray();

    City getCity(int i);

    List<City> getCitiesByGroup(int i);

    List<City> getAllCities();

    List<City> getHotCities();
}

/*
 * Base data provider that also lists routes for an int key.
 */
package unnamed;

import java.util.List;

public interface RouteProvider extends BaseDataProvider {
    List<Route> getRoutes(int i);
}

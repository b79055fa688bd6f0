/*
 * Result of a POI search, holding the found items as a list.
 */
package unnamed;

import java.util.ArrayList;

public interface MapPoiResult {
    ArrayList<MapPoiItem> getPois();
}

package unnamed;

import java.util.ArrayList;

/**
 * Holds the POI results that are handed to OnPoiSearchListener.
 */
public interface PoiResult2 {
    ArrayList<PoiItem2> getPois();
}

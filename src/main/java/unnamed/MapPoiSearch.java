/*
 * Starts an asynchronous POI search; results reach the listener set beforehand, together with a
 * result code.
 */
package unnamed;

/**
 * For searching poi.
 */
public interface MapPoiSearch {
    void setOnPoiSearchListener(OnPoiSearchListener listener);

    void searchPOIAsyn();

    interface OnPoiSearchListener {
        void onPoiSearched(MapPoiResult result, int resultCode);
    }
}

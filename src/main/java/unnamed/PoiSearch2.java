package unnamed;

/**
 * For searching poi.
 */
public interface PoiSearch2 {
    void setOnPoiSearchListener(OnPoiSearchListener listener);

    /**
     * Results arrive through the listener, so set it before calling this.
     */
    void searchPOIAsyn();

    interface OnPoiSearchListener {
        void onPoiSearched(PoiResult2 result, int resultCode);
    }
}

package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.edog.ELibrary;

/**
 * Receives Baidu geocoder results for a PoiSearchHelper. That helper only ever fills a
 * reverse-geocode option, never a forward-geocode query.
 */
final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
    static {
        ELibrary.getLibrary().i1("MTY1");
    }
    final PoiSearchHelper helper;
    final MapPoiSearch.OnPoiSearchListener callback;

    GeoCodeResultListener(final PoiSearchHelper helper, final MapPoiSearch.OnPoiSearchListener callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // Any code other than 1000 means the search failed; Baidu's own error number is passed on.
            callback.onPoiSearched(null, reverseGeoCodeResult == null ? SearchResult.ERRORNO.RESULT_NOT_FOUND.ordinal() : reverseGeoCodeResult.error.ordinal());
            return;
        }
        // 1000 is the success code the app's search callers know (AMap's).
        callback.onPoiSearched(new BaiduPoiResultWrapper(reverseGeoCodeResult), 1000);
    }

    @Override
    public final void onGetGeoCodeResult(final GeoCodeResult geocodeResult) {
        // No forward geocode is ever asked for.
    }
}

package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.edog.ELibrary;

/**
 * Receives Baidu POI search results for a PoiSearchHelper set up with searchType 2.
 * OnGetPoiSearchResultListener also requires the detail and indoor handlers.
 */
final class PoiResultListener implements OnGetPoiSearchResultListener {
    static {
        ELibrary.getLibrary().i1("MTY2");
    }
    final PoiSearchHelper helper;
    final MapPoiSearch.OnPoiSearchListener callback;

    PoiResultListener(final PoiSearchHelper helper, final MapPoiSearch.OnPoiSearchListener callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onGetPoiResult(final PoiResult poiResult) {
        // 1000 is the success code the app's search callers know (AMap's); a failed search passes
        // Baidu's error number instead, and an empty search still counts as a success.
        final boolean failed = poiResult != null && poiResult.error != null
                && poiResult.error != SearchResult.ERRORNO.NO_ERROR
                && poiResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND;
        callback.onPoiSearched(poiResult != null ? new BaiduPoiResultWrapper(poiResult) : null,
                failed ? poiResult.error.ordinal() : 1000);
    }

    @Override
    public final void onGetPoiDetailResult(final PoiDetailResult poiDetailResult) {
        // Place details are not asked for.
    }

    @Override
    public final void onGetPoiIndoorResult(final PoiIndoorResult poiIndoorResult) {
        // Indoor searches are not asked for.
    }
}

/*
 * Adapts AMap's POI search callback to the app's MapPoiSearch.OnPoiSearchListener: a finished
 * search's PoiResult is wrapped in a PoiResultWrapper, or passed as null when absent.
 */
package unnamed;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.edog.ELibrary;

final class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
    static {
        ELibrary.getLibrary().i1("MTQy");
    }
    final PoiSearchWrapper helper;
    final MapPoiSearch.OnPoiSearchListener callback;

    PoiSearchListener(final PoiSearchWrapper helper, final MapPoiSearch.OnPoiSearchListener callback) {
        super();
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final void onPoiItemSearched(final PoiItem searchItem, final int paramInt) {
        // Single-place lookups are not asked for; a search's places arrive in onPoiSearched.
    }

    @Override
    public final void onPoiSearched(final PoiResult searchResult, final int paramInt) {
        // No code is translated here: the int reaches the callback exactly as AMap gave it.
        callback.onPoiSearched(searchResult != null ? new PoiResultWrapper(searchResult) : null, paramInt);
    }
}

/*
 * Builds an AMap PoiSearch from a query and a search type, then forwards listener setup and the
 * asynchronous search to it. Type 1 or 3 searches within a radius around a point, and type 2
 * limits results to the query's city. Any other type creates no search, and both methods then do
 * nothing.
 */
package unnamed;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.PoiSearch;
import com.edog.ELibrary;

/**
 * poi 查询统一封装类
 */
public final class PoiSearchWrapper implements MapPoiSearch {
    private PoiSearch poiSearch;
    static {
        ELibrary.getLibrary().i1("MTQx");
    }

    /**
     * @param context 上下文
     * @param type    1、3：以坐标点周边为搜索边界；2：限定在城市内搜索；其他类型不创建搜索
     */
    public PoiSearchWrapper(Context context, int type, String lat, String lon, String tx, double p1, double p2, int distance, boolean bBound, int currentPage, int pageNum) {
        // lat, lon and tx are passed as the Query's three arguments in that order.
        PoiSearch.Query query = new PoiSearch.Query(lat, lon, tx);
        // currentPage and pageNum go in unchanged as page number and page size.
        query.setPageNum(currentPage);
        query.setPageSize(pageNum);
        PoiSearch.SearchBound searchBound;
        switch (type) {
            case 1:
            case 3:
                // p1 is the centre's latitude, p2 its longitude, distance the radius in metres;
                // bBound is passed through as SearchBound's third argument.
                searchBound = new PoiSearch.SearchBound(new LatLonPoint(p1, p2), distance, bBound);
                poiSearch = new PoiSearch(context, query);
                poiSearch.setBound(searchBound);
                return;
            case 2:
                query.setCityLimit(true);
                poiSearch = new PoiSearch(context, query);
                return;
            default:
        }
    }

    @Override
    public void setOnPoiSearchListener(MapPoiSearch.OnPoiSearchListener listener) {
        if (poiSearch != null) {
            // A new PoiSearchListener wraps the listener on each call; with no search built, the
            // listener is dropped and never called.
            poiSearch.setOnPoiSearchListener(new PoiSearchListener(this, listener));
        }
    }

    @Override
    public void searchPOIAsyn() {
        if (poiSearch != null) {
            poiSearch.searchPOIAsyn();
        }
    }
}

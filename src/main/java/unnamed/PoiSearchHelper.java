/*
 * Runs one of two Baidu searches, chosen by the searchType given to the constructor: 1 or 3 makes
 * a GeoCoder set to reverse-geocode the centre point, 2 makes a PoiSearch for a keyword within a
 * city, and any other value makes neither. Callers set the listener, which goes to whichever
 * engine exists, before calling searchPOIAsyn to start the search.
 */
package unnamed;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.edog.ELibrary;

public final class PoiSearchHelper implements MapPoiSearch {
    static {
        ELibrary.getLibrary().i1("MTY0");
    }
    GeoCoder geoCoder;
    ReverseGeoCodeOption reverseGeoOption;
    private com.baidu.mapapi.search.poi.PoiSearch poiSearch;
    PoiCitySearchOption poiCityOption;
    private int searchType;

    public PoiSearchHelper(final int searchType, final String keyWord, final String districtNameItemValue, final double centerLatitude, final double centerLongitude, final int pageSize, final int countPerSearch) {
        super();
        this.reverseGeoOption = new ReverseGeoCodeOption();
        this.poiCityOption = new PoiCitySearchOption();
        // Stays 0 for unrecognised types, which makes searchPOIAsyn do nothing.
        this.searchType = 0;

        if (1 == searchType || 3 == searchType) {
            this.geoCoder = GeoCoder.newInstance();
            this.reverseGeoOption.location(new LatLng(centerLatitude, centerLongitude));
            this.searchType = searchType;
        } else if (2 == searchType) {
            this.poiSearch = com.baidu.mapapi.search.poi.PoiSearch.newInstance();
            // The int named pageSize sets Baidu's page number, and countPerSearch the results per
            // page.
            this.poiCityOption.pageNum(pageSize);
            this.poiCityOption.pageCapacity(countPerSearch);
            this.poiCityOption.city(districtNameItemValue);
            this.poiCityOption.keyword(keyWord);
            this.searchType = searchType;
        }
    }

    @Override
    public final void setOnPoiSearchListener(final MapPoiSearch.OnPoiSearchListener listener) {
        // Reverse-geocode results reach the callback through GeoCodeResultListener and city
        // searches through PoiResultListener; with neither engine the listener is not registered.
        if (this.geoCoder != null) {
            this.geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this, listener));
        } else if (this.poiSearch != null) {
            this.poiSearch.setOnGetPoiSearchResultListener(new PoiResultListener(this, listener));
        }
    }

    @Override
    public final void searchPOIAsyn() {
        if (1 == this.searchType || 3 == this.searchType) {
            this.geoCoder.reverseGeoCode(this.reverseGeoOption);
        } else if (2 == this.searchType) {
            this.poiSearch.searchInCity(this.poiCityOption);
        }
    }
}

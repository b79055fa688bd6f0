/*
 * View contract that adds search-result display, result visibility, a loading reset and the
 * current city name to NearSearchView.
 */
package unnamed;

import java.util.List;

public interface NearSearchResultView<P extends NearSearchPresenter> extends NearSearchView {
    void showSearchResults(List<SubPoiInfo> poiInfos, CarInfo center);

    void setResultVisible(boolean visible);

    void hideLoadingState();

    String getCurrentCityName();
}

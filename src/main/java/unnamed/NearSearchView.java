/*
 * View contract shared by address search screens: tips and hints, city and service labels, loading
 * and list visibility, result hand-off through openResult, keyboard hiding, the typed keyword, and
 * a FavoritesAdapter through getCityProvider.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public interface NearSearchView<P extends AddressBasePresenter> extends MvpView {
    void showTip(CharSequence tip);

    void setSearchEnabled(boolean enabled);

    void setListVisible(boolean visible);

    void showList(ArrayList items, boolean refresh);

    void showTipRes(int resId);

    void openResult(int resultCode, Bundle data);

    void setCityName(String cityName);

    void showHint(String hint);

    void setServiceType(String type);

    void showLoading(boolean show);

    FavoritesAdapter getCityProvider();

    void clearResults();

    void hideKeyboard();

    String getKeyword();
}

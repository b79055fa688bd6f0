/*
 * Presenter for picking a drop-off address. Once favorites finish loading, or turn out empty, it
 * fetches addresses for the current request's city, passing true or false respectively. The route
 * and modify-destination callbacks read this presenter's mContext, startCityId and view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.activity.SearchDownAddressActivity;

public final class SearchDownAddressPresenter<V extends AddressPickView> extends AddressBasePresenter<V> {

    BaseFragment fragment;

    public SearchDownAddressPresenter(Activity activity, BaseFragment baseFragment) {
        super(activity);
        fragment = baseFragment;
    }

    @Override
    protected final void onFavoritesEmpty() {
        super.onFavoritesEmpty();
        fetchCityAddresses(getCurrentRequest().cityInfo.cityId, false);
    }

    @Override
    public final void onFavoritesLoaded() {
        super.onFavoritesLoaded();
        fetchCityAddresses(getCurrentRequest().cityInfo.cityId, true);
    }

    @Override
    public final void refreshAddressList() {
        // Selectable mode wins over a locked city; a locked city with an empty title shows an
        // empty hint, and with neither mode the hint is left unchanged.
        if (isAddressSelectable()) {
            ((AddressPickView) getView()).showHint(mContext.getString(R.string.flight_input_search_key_down2));
        } else if (isCityLocked()) {
            ((AddressPickView) getView()).showHint(TextUtils.isEmpty(title) ? "" : title);
        }
    }

    @Override
    protected final void restoreAddress(Bundle data, FavoritesAddressItem item) {
        // Refreshing hands the address to the view with the order id and city names; otherwise the
        // bundle finishes SearchDownAddressActivity when that activity hosts the fragment, or goes
        // back through the view with RESULT_OK.
        if (isRefreshing) {
            ((AddressPickView) getView()).onAddressChosen(orderId, startCityName, endCityName, item);
        } else if (fragment.getActivity() instanceof SearchDownAddressActivity) {
            ((SearchDownAddressActivity) (fragment.getActivity())).finishWithResult(data);
        } else {
            // 选择下车地址
            ((AddressPickView) getView()).openResult(Activity.RESULT_OK, data);
        }
    }


}

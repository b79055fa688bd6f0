/*
 * Handles the reply to a ModifyDestinationRequest for a drop-off change. An accepted in-city
 * change returns the new coordinates to the view, a rejected out-of-city change opens a
 * confirmation dialog when checkOutCity allows it, and any other rejection shows the server's
 * message. cityId, endCityId and distance are kept only to be passed on to OutCityDialogListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.order.fragment.SearchDownAddressFragment;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

final class SearchDownModifyDestinationCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {

	final SearchDownAddressPresenter presenter;
	final FavoritesAddressItem item;
	final boolean checkOutCity;
	final String cityId;
	final String endCityId;
	final float distance;

	SearchDownModifyDestinationCallback( SearchDownAddressPresenter searchdownaddresspresenter, FavoritesAddressItem favoritesaddressitem, boolean flag, String s, String s1, float f) {
		super();
		presenter = searchdownaddresspresenter;
		item = favoritesaddressitem;
		checkOutCity = flag;
		cityId = s;
		endCityId = s1;
		distance = f;
	}

	@Override
	public final boolean isShowToast() {
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<ModifyDestinationResponse> httpmapiresponse) {
		if (httpmapiresponse != null && httpmapiresponse.getContent() != null) {
			// An accepted reply with isOutCity other than 0 matches no branch and nothing happens;
			// the same goes for a null response or null content.
			if (httpmapiresponse.getContent().isSuccess() && httpmapiresponse.getContent().getIsOutCity() == 0) {
				Bundle bundle = new Bundle();
				bundle.putString("downlng", item.lon);
				bundle.putString("downlat", item.lat);
				((AddressPickView) presenter.getView()).openResult(Activity.RESULT_OK, bundle);
			} else if (!httpmapiresponse.getContent().isSuccess() && httpmapiresponse.getContent().getIsOutCity() == 1 && checkOutCity) {
				// 目的地越区，弹窗确认
				Context context = ((SearchDownAddressFragment) presenter.getView()).getContext();
				((AddressPickView) presenter.getView()).showLoading(false);
				// Reached only for a rejected reply with isOutCity 1 while checkOutCity is true;
				// loading is hidden first, and the dialog's right button resends through
				// OutCityDialogListener with checking off.
				DialogContent dialoginfo = DialogContent.createWithLink(presenter.mContext.getString(R.string.out_city_title),
						presenter.mContext.getString(R.string.out_city_cancel), presenter.mContext.getString(R.string.out_city_ok),
						presenter.mContext.getString(R.string.out_city_url));
				new ConfirmDialogBuilder().build(context, dialoginfo, new OutCityDialogListener(presenter, cityId, endCityId, distance, item, context));
			} else if (!httpmapiresponse.getContent().isSuccess()) {
				((AddressPickView) presenter.getView()).showMessage(httpmapiresponse.getContent().getMsg());
			}
		}
		// success returns false for every outcome, and failure returns false without showing
		// anything itself.
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object obj) {
		return false;
	}
}

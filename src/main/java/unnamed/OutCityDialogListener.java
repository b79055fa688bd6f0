/*
 * Answers the out-of-city confirmation dialog opened by SearchDownModifyDestinationCallback.
 * Confirming with the right button resends the same destination change with the city check turned
 * off, and the dialog's link opens the fee rules page in MyUserShareActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationRequest;

final class OutCityDialogListener extends DialogCallback {

	final SearchDownAddressPresenter presenter;
	final String cityId;
	final String endCityId;
	final float distance;
	final FavoritesAddressItem item;
	final Context context;

	OutCityDialogListener( SearchDownAddressPresenter searchdownaddresspresenter, String s, String s1, float f, FavoritesAddressItem favoritesaddressitem, Context context) {
		super();
		presenter = searchdownaddresspresenter;
		cityId = s;
		endCityId = s1;
		distance = f;
		item = favoritesaddressitem;
		this.context = context;
	}

	@Override
	public final void onRightButtonClick(int i) {
		ModifyDestinationRequest modifydestinationrequest = new ModifyDestinationRequest();
		// endCityId holds the start city that the first request sent, so the resent request keeps
		// the same start city, end city, order id and distance.
		modifydestinationrequest.setStartCityId(endCityId);
		modifydestinationrequest.setEndCityId(item.cityId);
		modifydestinationrequest.setOrderId(cityId);
		modifydestinationrequest.setEstimateDistance(distance);
		modifydestinationrequest.setActualOffLat(item.lat);
		modifydestinationrequest.setActualOffLon(item.lon);
		modifydestinationrequest.setActualOffPosition(item.address);
		modifydestinationrequest.setActualOffPositionDetail(item.addressDetail);
		// False both here and for the reply callback, whose dialog branch needs checkOutCity true,
		// so an out-of-city reply now shows the server's message instead of reopening this dialog.
		modifydestinationrequest.setCheckOutCityFlag(false);
		MapiRequestDispatcher.send(presenter.mContext, modifydestinationrequest, new SearchDownModifyDestinationCallback(presenter, item, false, cityId, endCityId, distance));
	}

	@Override
	public final void onUrlClick(String s) {
		// The passed link text is discarded; the page URL is built from the web domain, with the
		// start city id encrypted by PhoneEncryptor as the key query value.
		s = (new StringBuilder()).append(PilotApp.getWebDomain()).append("/app/priceNote?from=app&key=").append(PhoneEncryptor.encrypt(endCityId, "YOUR_ENCRYPTION_KEY")).toString();
		Intent intent = new Intent(context, MyUserShareActivity.class);
		intent.putExtra("forwardurl", s);
		intent.putExtra("title", context.getResources().getString(R.string.fee_rules_detail));
		context.startActivity(intent);
	}
}

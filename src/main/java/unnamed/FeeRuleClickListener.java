/*
 * Handles the two actions of the out-of-city confirm dialog that DestinationModifyCallback opens.
 * The right button resends the same drop-off change through DestinationPresenter.modifyDestination
 * with the out-of-city check turned off. The link opens a fee-rules web page in
 * MyUserShareActivity, titled from a string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;

final class FeeRuleClickListener extends DialogCallback {
    final Context context;
    final FavoritesAddressItem item;
    final DestinationPresenter presenter;
    final String orderId;
    final String startCityId;
    final float estimateDistance;

    @Override
    public final void onRightButtonClick(int which) {
        DestinationPresenter.modifyDestination(presenter, orderId, false, startCityId, estimateDistance, item);
    }

    @Override
    public final void onUrlClick(String url) {
        // The page address is the web domain plus a fixed path, whose key parameter is the start
        // city id passed through EncodeUtil.encode with a fixed key.
        String forwardUrl = PilotApp.getWebDomain() + "/app/priceNote?from=app&key=" + EncodeUtil.encode(startCityId, "RR5CbPegy5YVeuzoJ0lBeQ==");
        Intent intent = new Intent(context, MyUserShareActivity.class);
        intent.putExtra("forwardurl", forwardUrl);
        intent.putExtra("title", context.getResources().getString(R.string.fee_rules_detail));
        context.startActivity(intent);
    }

    FeeRuleClickListener(DestinationPresenter destinationPresenter, String orderId, String startCityId, float estimateDistance, FavoritesAddressItem favoritesAddressItem, Context context) {
        this.presenter = destinationPresenter;
        this.orderId = orderId;
        this.startCityId = startCityId;
        this.estimateDistance = estimateDistance;
        this.item = favoritesAddressItem;
        this.context = context;
    }
}

/*
 * Receives the server's answer to a drop-off change sent by
 * DestinationPresenter.modifyDestination, keeping every argument of that call so the change can be
 * sent again. Depending on success and the out-of-city mark, it passes the new point to the
 * OrderDataView, opens a confirm dialog, or shows the server's message. Failure returns false with
 * nothing shown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.rollorder.mapi.position.ModifyDestinationResponse;

final class DestinationModifyCallback extends MapiCallback<HttpMapiResponse<ModifyDestinationResponse>> {
    final FavoritesAddressItem item;
    final DestinationPresenter presenter;
    final boolean checkOutCityFlag;
    final float estimateDistance;
    final String orderId;
    final String startCityId;

    static {
        ELibrary.getLibrary().i1("MTA2Mw==");
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }

    @Override
    public final boolean success(HttpMapiResponse<ModifyDestinationResponse> response) {
        // As SearchDownModifyDestinationCallback: in-city success returns the new drop-off as
        // "downlng"/"downlat"; out of city with the check on asks first; else the message.
        if (response != null && response.getContent() != null) {
            ModifyDestinationResponse content = response.getContent();
            OrderDataView view = (OrderDataView) presenter.getView();
            // Success with isOutCity 0 is the only case that forwards the point, and the point is
            // the picked item's own lon/lat strings, not anything from the response.
            if (content.isSuccess() && content.getIsOutCity() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("downlng", item.lon);
                bundle.putString("downlat", item.lat);
                view.dismissDialog();
                view.showOrderData(bundle);
            } else if (!content.isSuccess() && content.getIsOutCity() == 1 && checkOutCityFlag) {
                view.showLoading(false);
                Context context = presenter.activity;
                // The dialog's title, button texts and link all come from string resources; the
                // link click and the right button go to FeeRuleClickListener.
                DialogContent dialog = DialogContent.createWithLink(context.getString(R.string.out_city_title),
                        context.getString(R.string.out_city_cancel), context.getString(R.string.out_city_ok),
                        context.getString(R.string.out_city_url));
                new ConfirmDialogBuilder().build(context, dialog, new FeeRuleClickListener(presenter, orderId, startCityId, estimateDistance, item, context));
            } else if (!content.isSuccess()) {
                view.showMessage(content.getMsg());
            }
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        return false;
    }

    DestinationModifyCallback(DestinationPresenter destinationPresenter, FavoritesAddressItem favoritesAddressItem, boolean checkOutCityFlag, String orderId, String startCityId, float estimateDistance) {
        this.presenter = destinationPresenter;
        this.item = favoritesAddressItem;
        this.checkOutCityFlag = checkOutCityFlag;
        this.orderId = orderId;
        this.startCityId = startCityId;
        this.estimateDistance = estimateDistance;
    }
}

/*
 * Handles the two buttons of the dialog that ServingOrderPresenter.showServingOrder opens for a
 * single order in service. Both buttons clear isPopupShown so a later popup can show, and both
 * report the tap with the order's id and allot result.
 */
package unnamed;

import android.content.Intent;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.activity.DispatchActivity;
import com.lorvalix.homepage.mapi.mainpopup.ServingOrderEntry;

final class ServingOrderConfirmDialogListener extends DialogCallback {
    final ServingOrderPresenter presenter;
    final ServingOrderEntry entry;

    ServingOrderConfirmDialogListener(ServingOrderPresenter presenter, ServingOrderEntry entry) {
        super();
        this.presenter = presenter;
        this.entry = entry;
    }

    /**
     * Goes back to the order: its dispatch page, in the order's city and pickup point.
     */
    @Override
    public final void onRightButtonClick(int i) {
        presenter.isPopupShown = false;
        // HF_tc_qr marks the confirm tap, and HF_tc_qx at the left button the cancel tap; the
        // event value and type are sent empty.
        presenter.reportPopupClick("HF_tc_qr", "", "", entry);
        // The city holds only the order's city id. lat and lon are the order's entry coordinates,
        // passed as the pickup point.
        BaseCityInfo info = new BaseCityInfo();
        info.cityId = entry.cityId;
        Intent intent = new Intent(presenter.context, DispatchActivity.class);
        intent.putExtra("order_id", entry.orderId);
        intent.putExtra("cityInfo", info);
        intent.putExtra("upLat", entry.lat);
        intent.putExtra("upLng", entry.lon);
        presenter.context.startActivity(intent);
    }

    @Override
    public final void onLeftButtonClick(int i) {
        presenter.isPopupShown = false;
        presenter.reportPopupClick("HF_tc_qx", "", "", entry);
    }

    static {
        ELibrary.getLibrary().i1("OTYx");
    }
}

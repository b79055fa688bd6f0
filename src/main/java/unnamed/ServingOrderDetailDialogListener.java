/*
 * Handles the buttons of the dialog that ServingOrderPresenter.showServingOrder opens when several
 * orders are in service. Like the single-order listener, each button clears isPopupShown and
 * reports the tap with the entry's id and allot result.
 */
package unnamed;

import android.content.Intent;

import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.homepage.mapi.mainpopup.ServingOrderEntry;

final class ServingOrderDetailDialogListener extends DialogCallback {
    final ServingOrderPresenter presenter;
    final ServingOrderEntry entry;

    ServingOrderDetailDialogListener(ServingOrderPresenter presenter, ServingOrderEntry entry) {
        super();
        this.presenter = presenter;
        this.entry = entry;
    }

    /**
     * Several orders in service: the trip list shows them (forwardType 2: the party trips).
     */
    @Override
    public final void onRightButtonClick(int i) {
        presenter.isPopupShown = false;
        presenter.reportPopupClick("HF_tc_qr", "", "", entry);
        // A null forwardType, or any value other than 2 (e.g. 1), opens the ordinary trip list;
        // the null check keeps the Integer from being unboxed as null.
        Class<?> page = entry.forwardType != null && entry.forwardType == 2 ? PartyTripListActivity.class
                : TripListActivity.class;
        presenter.context.startActivity(new Intent(presenter.context, page));
    }

    @Override
    public final void onLeftButtonClick(int i) {
        // Cancelling only resets the popup state and reports HF_tc_qx; no page opens.
        presenter.isPopupShown = false;
        presenter.reportPopupClick("HF_tc_qx", "", "", entry);
    }

    static {
        ELibrary.getLibrary().i1("OTYy");
    }
}

/*
 * Handles the buttons of the pending-payment dialog. It keeps the callback to reach the
 * presenter's context, and the server response for its forward type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

final class NeedPayDialogListener extends DialogCallback {
    final NeedPayCallback callback;
    final NeedPayResponse response;

    NeedPayDialogListener(NeedPayCallback callback, NeedPayResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    /** The right button (pay): the trip list of the kind the server names (1 trips, 2 party trips). */
    public final void onRightButtonClick(int i) {
        Context context = callback.presenter.mContext;
        // A forward type that matches neither constant opens no page.
        if (response.getForwardType() == NeedPayResponse.FORWARD_TO_NORMAL_TRIPLIST) {
            context.startActivity(new Intent(context, TripListActivity.class));
        } else if (response.getForwardType() == NeedPayResponse.FORWARD_TO_PATRY_TRIPLIST) {
            context.startActivity(new Intent(context, PartyTripListActivity.class));
        }
    }

    /**
     * The left button takes no action; the trip stays unpaid and no page opens.
     */
    @Override
    public final void onLeftButtonClick(int i) {
    }

    static {
        ELibrary.getLibrary().i1("OTU1");
    }
}

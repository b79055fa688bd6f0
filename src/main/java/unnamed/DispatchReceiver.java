/*
 * Broadcast receiver for the dispatch page that branches on the action name. A login error calls
 * the fragment's onRetry at once, and status and driver-count updates schedule a roll-order
 * refresh one second later. A recharge schedules one after 100 ms, and a position message updates
 * the stored driver coordinates. Actions outside these five are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.edog.ELibrary;

import org.json.JSONException;
import org.json.JSONObject;

final class DispatchReceiver
        extends BroadcastReceiver {
    final DispatchBasePresenterView presenter;

    static {
        ELibrary.getLibrary().i1("OQ==");
    }

    DispatchReceiver(DispatchBasePresenterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.ixratia.ACTION_ROLL_ORDER_ERROR_LOGIN".equals(action)) {
            // The session ended: the page is left as after a cancel.
            presenter.fragment.onRetry();
        } else if ("com.ixratia.ACTION_ROLL_ORDER_STATUS".equals(action)
                || "com.ixratia.ACTION_TCAR_DRIVER_NUM".equals(action)) {
            // The order changed (or more drivers heard of it): its state is asked for again.
            presenter.activity.handler.postDelayed(new DispatchRefreshTask(presenter), 1000L);
        } else if ("com.ixratia.ACTION_ROLL_ORDER_RECHARGE".equals(action)) {
            presenter.activity.handler.postDelayed(new DispatchRetryTask(presenter), 100L);
        } else if ("com.ixratia.ACTION_ROLL_ORDER_LATLNG".equals(action) && !TextUtils.isEmpty(intent.getStringExtra("msg"))) {
            // The driver of this order moved: the driver card is redrawn at the new place.
            try {
                JSONObject json = new JSONObject(intent.getStringExtra("msg"));
                TCarRollOrderResponse rollOrder = TCarRollOrderManager.getInstance().rollOrder;
                // A message is applied only when it is for the page's current order and driver
                // info is present. A message without orderId compares an empty string, so it is
                // dropped unless the page's order id is also empty.
                if (json.optString("orderId", "").equals(presenter.fragment.getPresenter().orderId) && rollOrder.driverInfo != null) {
                    // optString falls back to the current value, so a message holding orderId and
                    // lat "31.2" but no lon changes lat and keeps lon.
                    rollOrder.driverInfo.lat = json.optString("lat", rollOrder.driverInfo.lat);
                    rollOrder.driverInfo.lon = json.optString("lon", rollOrder.driverInfo.lon);
                    presenter.fragment.getPresenter().bindRollOrder(rollOrder);
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and skipped, so the stored position stays as it was.
                e.printStackTrace();
            }
        }
    }
}

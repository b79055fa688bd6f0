/*
 * Handles the answer from the dispatch page's cancel dialog. A false result only logs an event. A
 * true result closes the "rollCancel" fragment if the fragment still has an activity, logs a
 * different event, and then either opens the cancel-order page for OrderSession.orderId or asks
 * the presenter to cancel, chosen by fromOrderFlow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorvalix.rollorder.activity.CanelOrderActivity;
import com.lorvalix.rollorder.fragement.DispatchFragement;

public final class DispatchCancelResultCallback implements CancelOrderDialog.CancelResultCallback {
    final DispatchFragement fragment;
    final Context context;
    final boolean fromOrderFlow;

    public DispatchCancelResultCallback(DispatchFragement fragement, Context context, boolean fromOrderFlow) {
        fragment = fragement;
        this.context = context;
        this.fromOrderFlow = fromOrderFlow;
    }

    @Override
    public final void onCancelResult(Boolean result) {
        // The Boolean is unboxed here, so result must not be null.
        if (!result) {
            ServiceLocator.getWalletService().onEvent(context, "DD_bqx");
        } else {
            if (null != DispatchFragement.activityOf(fragment)) {
                DispatchFragement.hostActivityOf(fragment).closeFragment("rollCancel");
            }
            ServiceLocator.getWalletService().onEvent(context, "DD_qdqx");
            if (fromOrderFlow) {
                Intent intent = new Intent(context, CanelOrderActivity.class);
                intent.putExtra("orderId", OrderSession.orderId);
                intent.putExtra("fromMainMapFragement", fragment.fromMainMap);
                // The "fromWaitResult" extra is set only when the fragment holds order data;
                // otherwise it is left out.
                if (DispatchFragement.hasOrderDataOf(fragment)) {
                    intent.putExtra("fromWaitResult", true);
                }
                fragment.startActivity(intent);
            } else {
                fragment.getDispatchPresenter().requestCancelOperator();
            }
        }
    }
}

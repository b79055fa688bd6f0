/*
 * Handler that, on any message, refreshes the dispatch card fragment's card info, but only when
 * the fragment's static roll order is present; otherwise it only logs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;

public final class DispatchCardRefreshHandler extends Handler {
    final DispatchCardFragement cardFragment;

    public DispatchCardRefreshHandler(DispatchCardFragement fragement) {
        cardFragment = fragement;
    }

    @Override
    public final void handleMessage(Message message) {
        LogUtils.logInfo("refreshCardWindowHandler ");
        if (null == DispatchCardFragement.getRollOrder()) {
            LogUtils.logInfo("call refreshCardWindowHandler the RollOrderModel is null");
        } else {
            DispatchCardFragement.refreshCardInfo(cardFragment);
        }
    }
}

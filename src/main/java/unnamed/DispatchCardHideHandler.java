/*
 * Handler that, on any message, hides the dispatch card fragment's card view with GONE, and does
 * nothing while that view is still null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;

public final class DispatchCardHideHandler extends Handler {
    final DispatchCardFragement cardFragment;

    public DispatchCardHideHandler(DispatchCardFragement fragement) {
        cardFragment = fragement;
    }

    @Override
    public final void handleMessage(Message message) {
        if (null != cardFragment.cardView) {
            cardFragment.cardView.setVisibility(View.GONE);
        }
    }
}

/*
 * Handler that, on any message, makes the dispatch card fragment's card pager visible, doing
 * nothing while the pager is null; it shows the pager, not the card view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;

public final class DispatchCardShowHandler extends Handler {
    final DispatchCardFragement cardFragment;

    public DispatchCardShowHandler(DispatchCardFragement fragement) {
        cardFragment = fragement;
    }

    @Override
    public final void handleMessage(Message message) {
        if (null != cardFragment.cardPager) {
            cardFragment.cardPager.setVisibility(View.VISIBLE);
        }
    }
}

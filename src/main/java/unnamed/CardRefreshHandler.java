/*
 * Refreshes the dispatch fragment's card adapter, then its card info, when message 0 arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;

/**
 * Message 0 rebuilds the taxi dispatch card from the current order state.
 */
public final class CardRefreshHandler extends Handler {
    final TCarDispatchCardFragement fragment;

    public CardRefreshHandler(TCarDispatchCardFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages with other codes, or arriving once getActivity() is null, are dropped.
        if (msg.what == 0 && fragment.getActivity() != null) {
            fragment.refreshCardAdapter();
            fragment.refreshCardInfo();
        }
    }
}

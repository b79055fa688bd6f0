/*
 * On each broadcast, gets the pay types from a new PromotionHelper, stores them in the given
 * recharge method fragment, and redraws that fragment's method list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;

/**
 * Told when the pay types have loaded: the recharge method list takes them and redraws.
 */
public final class PayTypeReceiver extends BroadcastReceiver {
    final RechargeMethodSelectorFragment fragment;

    public PayTypeReceiver(RechargeMethodSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        RechargeMethodSelectorFragment.setMethodList(fragment, new PromotionHelper().getPayTypes());
        // The list is stored even when the fragment has no adapter yet; only an adapter that
        // already exists is told to redraw.
        if (RechargeMethodSelectorFragment.getMethodAdapter(fragment) != null) {
            RechargeMethodSelectorFragment.getMethodAdapter(fragment).notifyDataSetChanged();
        }
    }
}

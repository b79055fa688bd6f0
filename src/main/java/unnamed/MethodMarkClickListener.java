package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.RechargeMethodSelectorFragment;

/**
 * A tap on the dimmed area closes the recharge method list without a choice.
 */
public final class MethodMarkClickListener implements View.OnClickListener {
    final RechargeMethodSelectorFragment owner;

    public MethodMarkClickListener(RechargeMethodSelectorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

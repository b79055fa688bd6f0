package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.DepositDetailFragment;

/**
 * A tap on the dimmed area closes the deposit detail.
 */
public final class DepositMarkListener implements View.OnClickListener {
    final DepositDetailFragment owner;

    public DepositMarkListener(DepositDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.CreditcardTipFragment;

/**
 * A tap anywhere on the card tip closes it, and tells the page which tip was closed.
 */
public final class TipClickListener implements View.OnClickListener {
    final CreditcardTipFragment owner;

    public TipClickListener(CreditcardTipFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
        if (owner.callback != null) {
            owner.callback.onResult(owner.tag);
        }
    }
}

/*
 * Hands a back-button click to the owning bank picker fragment, which removes itself via popSelf.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.ChooseBankFragment;

/**
 * Closes the bank picker without a choice.
 */
public final class ChooseBankBackListener implements View.OnClickListener {
    final ChooseBankFragment owner;

    public ChooseBankBackListener(ChooseBankFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is not used.
        owner.popSelf();
    }
}

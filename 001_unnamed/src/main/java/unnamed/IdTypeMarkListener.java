package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.IdTypeSpinnerWheelFragment;

/**
 * A tap on the dimmed area closes the ID type wheel without a choice.
 */
public final class IdTypeMarkListener implements View.OnClickListener {
    final IdTypeSpinnerWheelFragment owner;

    public IdTypeMarkListener(IdTypeSpinnerWheelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.IdTypeSpinnerWheelFragment;

/**
 * Cancel closes the ID type wheel without a choice.
 */
public final class IdTypeCancelListener implements View.OnClickListener {
    final IdTypeSpinnerWheelFragment owner;

    public IdTypeCancelListener(IdTypeSpinnerWheelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

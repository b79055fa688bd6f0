package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.IdTypeSpinnerWheelFragment;

/**
 * Cancel closes the ID type wheel without a choice (IdTypeMarkListener: so does a tap on the dimmed area).
 */
public class IdTypeCancelListener implements View.OnClickListener {
    final IdTypeSpinnerWheelFragment owner;

    public IdTypeCancelListener(IdTypeSpinnerWheelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

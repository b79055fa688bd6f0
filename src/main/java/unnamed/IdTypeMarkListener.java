package unnamed;

import com.lorvalix.biz.mine.wallet.fragment.IdTypeSpinnerWheelFragment;

/**
 * A tap on the dimmed area closes the ID type wheel without a choice, as its cancel does.
 */
public final class IdTypeMarkListener extends IdTypeCancelListener {

    public IdTypeMarkListener(IdTypeSpinnerWheelFragment owner) {
        super(owner);
    }
}

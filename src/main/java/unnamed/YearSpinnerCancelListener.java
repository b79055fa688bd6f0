package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.fragment.YearSpinnerWheelFragment;

/**
 * Cancel closes the expiry date wheels without a choice.
 */
public final class YearSpinnerCancelListener implements View.OnClickListener {
    final YearSpinnerWheelFragment owner;

    public YearSpinnerCancelListener(YearSpinnerWheelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.popSelf();
    }
}

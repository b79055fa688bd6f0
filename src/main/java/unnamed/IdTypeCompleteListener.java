/*
 * On Done, reads the wheel's current index and passes the ID type at that index to the fragment's
 * callback, then closes the wheel.
 */
package unnamed;

import android.view.View;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.biz.mine.wallet.fragment.IdTypeSpinnerWheelFragment;

import java.util.ArrayList;

/**
 * Done on the ID type wheel: hands the type under the pointer to the page and closes the wheel.
 */
public final class IdTypeCompleteListener implements View.OnClickListener {
    final IdTypeSpinnerWheelFragment fragment;
    final AbstractWheel wheel;

    public IdTypeCompleteListener(IdTypeSpinnerWheelFragment fragment, AbstractWheel wheel) {
        this.fragment = fragment;
        this.wheel = wheel;
    }

    @Override
    public final void onClick(View v) {
        ArrayList idTypes = IdTypeSpinnerWheelFragment.getIdTypes(fragment);
        int index = wheel.getCurrentItem();
        // A null list, an index outside it or no callback skips the result, but the wheel is still
        // closed below.
        if (idTypes != null && index >= 0 && index < idTypes.size() && IdTypeSpinnerWheelFragment.getCallback(fragment) != null) {
            IdTypeSpinnerWheelFragment.getCallback(fragment).onResult(idTypes.get(index));
        }
        fragment.popSelf();
    }
}

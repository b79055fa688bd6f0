package unnamed;

import android.widget.CompoundButton;
import android.widget.TextView;
import com.ixratia.ucar.pilot.R;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;

/**
 * Reacts to check-state changes of a compound button and keeps a reference to its fragment.
 */
public final class VerifyCodeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VerifyCodeAndPayFragment fragment;

    public VerifyCodeCheckListener(VerifyCodeAndPayFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTAz");
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as the code field: a code and the ticked protocol make the pay button active.
        TextView confirm = VerifyCodeAndPayFragment.getConfirmButton(fragment);
        ButtonStyler.style(confirm, confirm.getResources().getDrawable(VerifyCodeAndPayFragment.isInputComplete(fragment)
                ? R.drawable.yellow_button_selector : R.drawable.myuser_button_disabled));
    }
}

package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * Check-change listener bound to one MyUserCreateCreditcard screen: the fast-payment box is part of
 * the input, so the confirm button is checked again as after a typed change.
 */
public final class CreditcardCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MyUserCreateCreditcard activity;

    static {
        ELibrary.getLibrary().i1("Nzg0");
    }

    public CreditcardCheckListener(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        activity.onTextChanged(null, 0, 0, 0);
    }
}

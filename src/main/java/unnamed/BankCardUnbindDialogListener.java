package unnamed;

import com.edog.ELibrary;
import com.lorvalix.basecommon.pay.activity.BankCardListActivity;

/**
 * Confirms deletion of one bank card: the position is fixed when the dialog is created, and only
 * the right button starts the unbind through the activity.
 */
public final class BankCardUnbindDialogListener extends DialogCallback {

    static  {
        ELibrary.getLibrary().i1("NDg0");
    }

    final BankCardListActivity activity;

    final int position;

    BankCardUnbindDialogListener(BankCardListActivity bankcardlistactivity, int i)
    {
        super();
        activity = bankcardlistactivity;
        // The row index at the time the dialog opened, used unchanged when the button is pressed.
        position = i;
    }

    public final void onLeftButtonClick(int i)
    {

    }

    /** The right button (delete) unbinds the card the dialog was opened for. */
    public final void onRightButtonClick(int i)
    {
        BankCardListActivity.unbindCard(activity, position);
    }
}

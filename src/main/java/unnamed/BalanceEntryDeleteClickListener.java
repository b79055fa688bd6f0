/*
 * Asks for confirmation before a balance entry is deleted. A click builds two-button dialog
 * content from the screen's strings and creates a dialog whose BalanceEntryDialogListener carries
 * the clicked entry. The dialog is stored in the screen's dialog field, and the click is reported
 * to the tracking aspect in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BalanceEntryDeleteClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	static {
		Factory creat = new Factory("MyUserBalanceDetail.java", BalanceEntryDeleteClickListener.class);
		ajc$tjp_0 = creat.makeSJP("method-execution", creat.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail$BalanceDetailAdapter$1", "android.view.View", "v", "", "void"), 431);
	}

	/**
	 * The adapter is only used to reach its host screen; the entry is fixed at construction, so
	 * the dialog always targets the row this listener was built for.
	 */
	final MyUserBalanceDetail.BalanceAdapter adapter;
	final MyUserBalanceEntry entry;

	/**
	 * Constructor of BalanceEntryDeleteClickListener
	 * @param balanceadapter adapter of MyUserBalanceDetail
	 * @param balanceEntry reference of MyUserBalanceEntry
	 */
	public BalanceEntryDeleteClickListener(final MyUserBalanceDetail.BalanceAdapter balanceadapter,
                                             final MyUserBalanceEntry balanceEntry) {
		adapter = balanceadapter;
		entry = balanceEntry;
	}

    @Override
    public void onClick(final View view) {
        final JoinPoint encrypt = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // The adapter's host field supplies the screen that owns the strings, the context
            // and the dialog field.
            MyUserBalanceDetail balanceDetail = adapter.host;
            MyUserBalanceEntry balanceEntry = this.entry;
            // BalanceEntryDialogListener deletes the entry only in its right-button callback; its
            // left-button callback does nothing.
            DialogBuilder dialogContent = DialogBuilder.createTwoButtons(balanceDetail.getString(R.string.myuser_balance_delete_tip),
                    balanceDetail.getString(R.string.no_delete),
                    balanceDetail.getString(R.string.yes_delete));
            // Assigning the field replaces any earlier dialog reference the screen held.
            balanceDetail.dialog = new ChoiceDialogBuilder().createDialog(balanceDetail.context, dialogContent,
                    new BalanceEntryDialogListener(balanceDetail, balanceEntry));
        } finally {
            // 点击埋点切面
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(encrypt);
        }
    }
}

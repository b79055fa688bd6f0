package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.MyUserBalanceDetail;
import com.lorvalix.biz.mine.wallet.mode.MyUserBalanceEntry;

/**
 * 弹窗点击处理类
 */
public final class BalanceEntryDialogListener extends DialogCallback {

    static {
        ELibrary.getLibrary().i1("NzY5");
    }

    /**
     * The screen and the entry the dialog was opened for are both kept. The constructor is
     * package-private, so only code in package unnamed can create this listener.
     */
    final MyUserBalanceDetail balanceDetail;
    final MyUserBalanceEntry entry;

    /**
     * Constructor of BalanceEntryDialogListener
     *
     * @param activity reference of MyUserBalanceDetail
     * @param balanceEntry MyUserBalanceEntry
     */
    BalanceEntryDialogListener(final MyUserBalanceDetail activity, final MyUserBalanceEntry balanceEntry) {
        balanceDetail = activity;
        entry = balanceEntry;
    }

    /**
     * 对话框按钮点击回调接口,点击左侧按钮
     *
     * @param button int left
     */
    @Override
    public final void onLeftButtonClick(final int button) {
    }

    /**
     * 对话框按钮点击回调接口,点击右侧按钮
     *
     * @param button int right
     */
    @Override
    public final void onRightButtonClick(final int button) {
        // The right button (delete) deletes the entry the dialog was opened for.
        MyUserBalanceDetail.deleteEntry(balanceDetail, entry);
    }
}

/*
 * Dialog button callback for the invitation list screen in which both the left and the right
 * button handlers are empty, so neither press does anything here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.activity.InvitationListActivity;

/**
 * 弹窗点击按钮处理类
 */
public final class InvitationListDialogListener extends DialogCallback {

    static {
        ELibrary.getLibrary().i1("NzY2");
    }

    /**
     * The screen is fixed at construction, so one listener serves one screen only.
     */
    final InvitationListActivity listActivity;

    /**
     * Constructor of InvitationListDialogListener
     * @param activity reference of InvitationListActivity
     */
    public InvitationListDialogListener(final InvitationListActivity activity) {
        this.listActivity = activity;
    }

    /**
     * 对话框按钮点击回调接口,点击左侧按钮
     */
    @Override
    public final void onLeftButtonClick(final int entity) {
    }
    
    /**
     * 对话框按钮点击回调接口,点击右侧按钮
     */
    @Override
    public final void onRightButtonClick(final int entity) {
    }
}

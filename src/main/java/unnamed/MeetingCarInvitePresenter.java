package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.ixratia.ucar.pilot.R;

/**
 * 接送邀约presenter
 */

public final class MeetingCarInvitePresenter<V extends ToggleView> extends BasePresenter<V> {

    public boolean isChecked;
    public boolean meetingInviteShown;
    public boolean partyInviteShown;
    boolean isInitialized;

    static {
        ELibrary.getLibrary().i1("OTMx");
    }

    // type 为 1 时提示接送机邀约，否则提示聚会用车邀约
    static void showInviteTipDialog(MeetingCarInvitePresenter presenter, int type) {
        // Any type other than 1, including 0 or negative values, gets the party tip. The single
        // button uses the action_iknow text.
        DialogBuilder config = DialogBuilder.createMessage(type == 1 ? presenter.mContext.getString(R.string.meetingcar_invatation_tip)
                        : presenter.mContext.getString(R.string.partycar_invatation_tip),
                presenter.mContext.getString(R.string.action_iknow));
        // A new ChoiceDialogBuilder on each call. Clicks go to InviteDialogClickListener.
        new ChoiceDialogBuilder().createDialog(presenter.mContext, config, new InviteDialogClickListener(presenter));
    }

    public MeetingCarInvitePresenter(Context context) {
        super(context);
    }

    /**
     * The home page is shown again: the invitation icons come back as the last checks found them.
     */
    public final void onPageShow() {
        if (isViewAttached()) {
            getView().setFirstToggle(meetingInviteShown);
            getView().setSecondToggle(partyInviteShown);
        }
    }

    /**
     * An order page covers the home page: both invitation icons are hidden.
     */
    public final void onPageHide() {
        if (isViewAttached()) {
            getView().setFirstToggle(false);
            getView().setSecondToggle(false);
        }
    }

}

/*
 * Handles the invitation tip dialog's clicks, overriding neither button handler of DialogCallback.
 */
package unnamed;

final class InviteDialogClickListener extends DialogCallback {
    final MeetingCarInvitePresenter presenter;

    InviteDialogClickListener(MeetingCarInvitePresenter presenter) {
        this.presenter = presenter;
    }
}

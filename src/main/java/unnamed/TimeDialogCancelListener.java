/*
 * Closes the owner presenter's timeDialog when either dialog button is pressed; the button tag is
 * ignored.
 */
package unnamed;

final class TimeDialogCancelListener extends DialogCallback {
	/**
	 * Either button only dismisses timeDialog.
	 */
	final BaseOrderPresenter owner;

	TimeDialogCancelListener(BaseOrderPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void onLeftButtonClick(int tag) {
		owner.timeDialog.dismiss();
	}

	@Override
	public void onRightButtonClick(int tag) {
		owner.timeDialog.dismiss();
	}
}

package unnamed;

final class CancelDialogListener extends DialogButtonListener {
	/**
	 * Either button only dismisses timeDialog.
	 */
	final BaseOrderPresenter owner;

	CancelDialogListener(BaseOrderPresenter owner) {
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

/*
 * Closes the presenter's priceDialog from either button. That is how the create-order message
 * dialog built in ExpressCreateOrderCallback is dismissed.
 */
package unnamed;

/**
 * dialog button listener 2
 */
final class ErrorDialogListener extends DialogCallback {
	final BaseOrderPresenter owner;

	ErrorDialogListener(BaseOrderPresenter owner) {
		this.owner = owner;
	}

	// dismiss
	@Override
	public final void onRightButtonClick(int tag){
		owner.priceDialog.dismiss();
	}
	
	// dismiss
	@Override
	public final void onLeftButtonClick(int tag){
		owner.priceDialog.dismiss();
	}
}

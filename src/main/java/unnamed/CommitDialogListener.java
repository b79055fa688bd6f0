/*
 * Handles the two buttons of the presenter's commit dialog: both dismiss it, and only the right
 * button then commits the order through BaseOrderPresenter.commitOrder.
 */
package unnamed;

/**
 * dialog button listener
 */
final class CommitDialogListener extends DialogCallback {
	final BaseOrderPresenter owner;
	CommitDialogListener(BaseOrderPresenter owner) {
		this.owner = owner;
	}

	// ok
	@Override
	public final void onRightButtonClick(int tag){
		owner.commitDialog.dismiss();
		
		BaseOrderPresenter.commitOrder(owner);		
	}
	
	// cancel
	@Override
	public final void onLeftButtonClick(int tag){
		owner.commitDialog.dismiss();
		
	}
}

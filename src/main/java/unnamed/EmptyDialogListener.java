/*
 * Dialog callback tied to a BaseOrderPresenter whose left and right button handlers both take no
 * action.
 */
package unnamed;

final class EmptyDialogListener extends DialogCallback{

    final BaseOrderPresenter presenter;

    EmptyDialogListener(BaseOrderPresenter baseorderpresenter) {
        this.presenter = baseorderpresenter;
    }

    @Override
    public final void onLeftButtonClick(int i) {

    }

    @Override
    public final void onRightButtonClick(int i) {

    }
}

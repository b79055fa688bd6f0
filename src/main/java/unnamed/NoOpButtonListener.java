/*
 * Dialog callback for a BaseActivity whose left and right button handlers are both empty, so a
 * click runs no code here.
 */
package unnamed;

import com.lorvalix.base.activity.BaseActivity;

public final class NoOpButtonListener extends DialogCallback {
    final BaseActivity activity;

    public NoOpButtonListener(final BaseActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void onRightButtonClick(final int n) {
    }
    @Override
    public final void onLeftButtonClick(final int n) {
    }
}

/*
 * Runnable that sets text on the CustomToast for the activity's context and shows it, leaving
 * whatever duration that toast already has.
 */
package unnamed;

import com.lorvalix.base.activity.BaseActivity;

public final class ShowToastRunnable implements Runnable {
    final BaseActivity activity;
    final String text;

    public ShowToastRunnable(final BaseActivity activity, final String text) {
        super();
        this.activity = activity;
        this.text = text;
    }
    @Override
    public final void run() {
        final CustomToast instance = CustomToast.getInstance(activity.context);
        instance.setText(text);
        instance.show();
    }
}

/*
 * Runnable that sets text on the CustomToast for the activity's context, sets its duration to 1
 * and shows it.
 */
package unnamed;

import com.lorvalix.base.activity.BaseActivity;

public final class ShowLongToastRunnable implements Runnable {
    final BaseActivity activity;
    final String text;

    public ShowLongToastRunnable(final BaseActivity activity, final String text) {
        super();
        this.activity = activity;
        this.text = text;
    }
    @Override
    public final void run() {
        final CustomToast instance = CustomToast.getInstance(activity.context);
        instance.setText(text);
        // ShowToastRunnable never sets a duration; this one sets 1 on every show.
        instance.setDuration(1);
        instance.show();
    }
}

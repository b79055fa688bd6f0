/*
 * Runnable that shows or hides the loading view of a BaseActivity in a given FrameLayout: it stops
 * a running loading animation, empties the layout, and when show is true inflates
 * base_loading_layout, starts its animation and adds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvalix.base.activity.BaseActivity;
import com.ixratia.ucar.pilot.R;

public final class ShowLoadingRunnable implements Runnable {
    final BaseActivity activity;
    final FrameLayout framelayout;
    final boolean show;

    public ShowLoadingRunnable(final BaseActivity activity, final FrameLayout framelayout, final boolean show) {
        super();
        this.activity = activity;
        this.framelayout = framelayout;
        this.show = show;
    }
    @Override
    public final void run() {
        // Does nothing once the activity is finishing, so no view of a closing screen is touched.
        if (!activity.isFinishing()) {
            if (activity._animaition != null && activity._animaition.isRunning()) {
                activity._animaition.stop();
                // Dropped after stopping, so the next run does not stop it again.
                activity._animaition = null;
            }
            // Removes every child, so showing twice never stacks two loading views.
            framelayout.removeAllViews();
            if (show) {
                final View inflate = LayoutInflater.from(activity.context).inflate(R.layout.base_loading_layout, null);
                activity.startAnimationLoading(inflate);
                framelayout.addView(inflate);
            }
        }
    }
}

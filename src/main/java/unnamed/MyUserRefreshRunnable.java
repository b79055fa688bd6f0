/*
 * Resets the loading indicator of the user home fragment. It always stops the running loading
 * animation and hides the indicator. When visible is true, it shows the indicator again and
 * restarts the animation, so each run starts from a stopped state.
 */
package unnamed;

import android.view.View;
import com.ixratia.ucar.activity.myuser.MyUserHomeFragment;

public final class MyUserRefreshRunnable implements Runnable {
    final MyUserHomeFragment fragment;
    final boolean visible;

    public MyUserRefreshRunnable(MyUserHomeFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // Nothing runs when the fragment has no host activity or that activity is finishing.
        if (MyUserHomeFragment.getHostActivity(fragment) != null && !MyUserHomeFragment.getParentActivity(fragment).isFinishing()) {
            MyUserHomeFragment.stopFragmentLoading(fragment);
            if (MyUserHomeFragment.getLoadingView(fragment).getVisibility() == View.VISIBLE) {
                MyUserHomeFragment.getLoadingView(fragment).setVisibility(View.GONE);
            }
            if (visible) {
                MyUserHomeFragment.getLoadingView(fragment).setVisibility(View.VISIBLE);
                MyUserHomeFragment.startLoadingAnimation(fragment);
            }
        }
    }
}

/*
 * A Runnable that, when run, passes the fragment manager it was built with to
 * FragmentTransactionBugFixHack.reorderIndices; both fields are fixed at construction.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransactionBugFixHack;

public final class FragmentFlushTask implements Runnable {

    final FragmentNavigator navigator;
    final FragmentManager fragmentManager;

    public FragmentFlushTask(FragmentNavigator navigator, FragmentManager fragmentManager) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void run() {
        FragmentTransactionBugFixHack.reorderIndices(fragmentManager);
    }
}

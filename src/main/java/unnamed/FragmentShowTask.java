/*
 * A Runnable that carries one fragment result (request code, result code and data Bundle) to a
 * fragment. When run, it first has FragmentTransactionBugFixHack reorder the manager's indices,
 * and then delivers the result only if the fragment is visible.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransactionBugFixHack;

import com.lorvalix.base.fragment.BaseFragment;

final class FragmentShowTask implements Runnable {

    final FragmentNavigator navigator;
    final FragmentManager fragmentManager;
    final BaseFragment fragment;
    final int requestCode;
    final int resultCode;
    final Bundle data;

    FragmentShowTask(FragmentNavigator navigator, FragmentManager fragmentManager, BaseFragment fragment, int requestCode, int resultCode, Bundle data) {
        this.navigator = navigator;
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public void run() {
        FragmentTransactionBugFixHack.reorderIndices(fragmentManager);
        // A fragment that is not visible at run time gets no result; the result is dropped here,
        // not kept for later.
        if (fragment.isVisible()) {
            fragment.onFragmentResult(requestCode, resultCode, data);
        }
    }
}

package unnamed;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks shown fragments for one activity, using that activity's support FragmentManager and
 * handler along with the container view ids it passes in.
 */
public final class FragmentNavigator {

    public List<Fragment> fragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private Handler mHandler;
    private int[] containerIds;

    static {
        ELibrary.getLibrary().i1("MTEy");
    }

    public FragmentNavigator(BaseActivity activity, int[] containerIds) {
        // The array is kept by reference, not copied, so later changes to the caller's array are
        // visible here.
        this.containerIds = containerIds;
        this.mFragmentManager = activity.getSupportFragmentManager();
        this.mHandler = activity.handler;
    }

    public Handler getHandler() {
        return null;
    }

    public void showFragment(BaseFragment fragment, int containerType, int animation) {
    }

    private int getBackStackCount() {
        return 0;
    }

    private void hideFragment(BaseFragment fragment, int containerIndex) {
    }

    public void executePending(FragmentManager manager) {
    }

    public BaseFragment getTopFragment() {
        return null;
    }

    public void popBackStackTo(String tag, boolean modeId, FragmentManager manager) {
    }
}

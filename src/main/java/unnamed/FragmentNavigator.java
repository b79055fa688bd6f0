package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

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
        return mHandler;
    }

    /**
     * Shows the fragment in the first container, tagged and back-stacked by its class name, so
     * that closeFragment and popToFragment find it. requestCode (0: none) comes back with its
     * result to the fragment under it; mode 0 adds it on top, 1 replaces the top one, 3 hides the
     * top one.
     */
    public void showFragment(BaseFragment fragment, int containerType, int animation) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt("fragmentation_arg_request_code", containerType);
        fragment.mRequestCode = containerType;
        BaseFragment top = getTopFragment();
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (top != null && animation == 1) {
            hideFragment(top, 0);
            transaction.remove(top);
        } else if (top != null && animation == 3) {
            hideFragment(top, 0);
            transaction.hide(top);
        }
        transaction.add(containerIds[0], fragment, tag);
        transaction.addToBackStack(tag).commitAllowingStateLoss();
        fragments.add(fragment);
    }

    private int getBackStackCount() {
        return mFragmentManager.getBackStackEntryCount();
    }

    /** The fragment is covered: it is no longer the active one. */
    private void hideFragment(BaseFragment fragment, int containerIndex) {
        fragment.isActive = false;
    }

    /**
     * Back: closes the top fragment; its result (setFragmentResult) goes to the one under it, which
     * shows again.
     */
    public void executePending(FragmentManager manager) {
        BaseFragment top = getTopFragment();
        if (top == null) {
            return;
        }
        fragments.remove(top);
        if (getBackStackCount() > 0) {
            manager.popBackStackImmediate(top.getClass().getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            manager.beginTransaction().remove(top).commitAllowingStateLoss();
        }
        deliverResult(top);
    }

    private void deliverResult(BaseFragment closed) {
        BaseFragment under = getTopFragment();
        if (under != null) {
            under.isActive = true;
            if (closed.mRequestCode != 0) {
                under.onFragmentResult(closed.mRequestCode, closed.mResultCode, closed.extraBundle);
            }
        }
    }

    public BaseFragment getTopFragment() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof BaseFragment) {
                return (BaseFragment) fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Drops the fragments above the one tagged tag (and it too when inclusive), as the framework
     * stack was popped; a single closed fragment hands its result down.
     */
    public void popBackStackTo(String tag, boolean modeId, FragmentManager manager) {
        int index = -1;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass().getName().equals(tag)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        int from = modeId ? index : index + 1;
        Fragment closed = from == fragments.size() - 1 ? fragments.get(from) : null;
        while (fragments.size() > from) {
            fragments.remove(fragments.size() - 1);
        }
        if (closed instanceof BaseFragment) {
            deliverResult((BaseFragment) closed);
        }
    }
}

/*
 * Holds an activity and the support FragmentManager taken from it once, at construction.
 */
package unnamed;

import android.support.v4.app.FragmentManager;

import com.lorvalix.sdk.page.BaseFragmentActivity;

public final class FragmentHost {
    public FragmentManager mFragmentManager;
    public BaseFragmentActivity activity;

    public FragmentHost(BaseFragmentActivity activity) {
        this.activity = activity;
        mFragmentManager = this.activity.getSupportFragmentManager();
    }
}

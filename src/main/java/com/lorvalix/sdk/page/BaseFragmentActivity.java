/*
 * Hosts pages in one fragment container layout with a translucent window, and sends the back key
 * to the FragmentHost built in onCreate: it pops one back-stack entry, or finishes the activity
 * when only one entry remains.
 */
package com.lorvalix.sdk.page;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.FragmentHost;
import com.ixratia.ucar.pilot.R;

public class BaseFragmentActivity extends FragmentActivity {
    private FragmentHost navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.fragment_container);
        navigator = new FragmentHost(this);
    }

    @Override
    public void onBackPressed() {
        FragmentHost navigator = this.navigator;
        // Once the host's manager has been cleared after finishing, every later back press returns
        // here and does nothing.
        if (navigator.mFragmentManager == null) {
            return;
        }
        // the last page on the back stack closes the activity
        if (navigator.mFragmentManager.getBackStackEntryCount() == 1) {
            navigator.activity.finish();
            // Clearing these fields is what makes the manager check above stop any back press that
            // follows the finish.
            navigator.activity = null;
            navigator.mFragmentManager = null;
        } else {
            navigator.mFragmentManager.popBackStackImmediate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the host, whose activity field points back at this activity.
        navigator = null;
    }
}

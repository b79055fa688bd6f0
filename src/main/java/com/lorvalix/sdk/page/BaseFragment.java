/*
 * Keeps a typed reference to the host activity when the fragment is created, but only if that host
 * is a BaseFragmentActivity; otherwise the field stays null.
 */
package com.lorvalix.sdk.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseFragment extends Fragment {


    private BaseFragmentActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseFragmentActivity) {
            this.activity = (BaseFragmentActivity) activity;
        }
    }

}

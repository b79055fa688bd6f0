/*
 * Call-car screen that creates its presenter lazily and turns off fragment transition animations.
 */
package com.lorvalix.order.fragment;

import android.view.animation.Animation;

import unnamed.BaseOrderPresenter;
import unnamed.CooperativeOrderPresenter;

/**
 *
 * 叫车页面
 */

public class TryUCarFragment extends CreateOrderFragment {

    private CooperativeOrderPresenter presenter;

    @Override
    public final BaseOrderPresenter getPresenter() {
        // The presenter is created on first use and reused afterwards; its view is pointed back at
        // this fragment.
        if (presenter == null) {
            presenter = new CooperativeOrderPresenter<>(getActivity());

            presenter.view = this;
        }
        return presenter;
    }

    /**
     * 不使用切换动画
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }
}

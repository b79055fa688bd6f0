/*
 * Order-creation screen backed by a lazily created cooperation presenter, with no custom
 * transition animation of its own.
 */
package com.lorvalix.order.fragment;

import android.view.animation.Animation;

import unnamed.BaseOrderPresenter;
import unnamed.CooperationOrderPresenter;

public class OneKeyBackFragment extends CreateOrderFragment {

    private CooperationOrderPresenter presenter;

    @Override
    public final BaseOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new CooperationOrderPresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null supplies no animation from this fragment, so transitions are left to the
        // fragment manager.
        return null;
    }

}

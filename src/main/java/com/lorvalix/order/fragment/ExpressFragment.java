/*
 * Order form variant backed by an OrderBasePresenter that shows an account guide screen once, the
 * first time a company config arrives while this fragment is on top. A stored preference flag
 * records that the guide has been shown. Later configs go straight to the presenter.
 */
package com.lorvalix.order.fragment;

import android.os.Bundle;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;

import unnamed.BaseOrderPresenter;
import unnamed.FieldEncryptor;
import unnamed.OrderBasePresenter;
import unnamed.PrefsUtils;

/**
 * 用车页快速叫车Fragment，首次进入时显示账户制引导。
 */
public class ExpressFragment<P extends BaseOrderPresenter> extends CreateOrderFragment {
    private OrderBasePresenter presenter;

    @Override
    public final BaseOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new OrderBasePresenter(getActivity());
            presenter.view = this;
        }
        return presenter;
    }


    @Override
    public final void setCompanyConfig(CompanyConfig config) {
        // The preference defaults to false, so a fresh install shows the guide.
        boolean hasTipDialog = PrefsUtils.getBoolean("key_has_show_switch_guide_new", false);
        if (getActivity() != null) {
            BaseFragment topFragment = ((BaseActivity) getActivity()).getTopFragment();
            // The config is used only when this fragment is the activity's top fragment; otherwise
            // it is dropped.
            boolean isTopView = topFragment != null && topFragment instanceof ExpressFragment;
            if (isTopView) {
                if (!hasTipDialog) {
                    //没提示过，显示账户制引导
                    PrefsUtils.putBoolean("key_has_show_switch_guide_new", true);
                    // The flag is saved before the guide is pushed, so the guide appears only once
                    // even if this runs again. On that first run the config goes to the guide, not
                    // the presenter.
                    AccountToggleGuideFragment guideFragment = new AccountToggleGuideFragment();
                    // The presenter field stays null until getPresenter has been called, and in
                    // that case the guide is pushed with no arguments at all.
                    if (presenter != null) {
                        Bundle args = new Bundle();
                        // The title is the presenter's coupon status, passed through
                        // FieldEncryptor.toDisplayText and trimmed, with "-用车" appended.
                        args.putString("title", FieldEncryptor.toDisplayText(presenter.getCouponStatus()).trim() + "-用车");
                        args.putSerializable("companyconfig", config);
                        guideFragment.setArguments(args);
                    }
                    ((BaseActivity) getActivity()).pushFragment(guideFragment);
                } else {
                    //已提示过
                    getPresenter().setCompanyConfig(config);
                }
            }
        }
    }
}

package com.lorvalix.order.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.order.companyoptions.mode.CompanyConfig;

import unnamed.AccountToggleGuideListener;

/**
 * Shown once over the order form: points at the personal/company account toggle. Its arguments
 * hold the toggle's "title" and the "companyconfig" ExpressFragment held back; a tap closes the
 * guide and hands that config to the form's presenter.
 */
public class AccountToggleGuideFragment extends BaseFragment {

    private CompanyConfig config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_toggle_guide, container, false);
        Bundle args = getArguments();
        if (args != null) {
            config = (CompanyConfig) args.getSerializable("companyconfig");
            String title = args.getString("title");
            if (!TextUtils.isEmpty(title)) {
                ((TextView) view.findViewById(R.id.account_guide_title)).setText(title);
            }
        }
        view.findViewById(R.id.account_guide_layout).setOnClickListener(new AccountToggleGuideListener(this));
        return view;
    }

    public void onGuideClick() {
        popSelf();
        if (config == null || mFragmentation == null) {
            return;
        }
        for (Fragment fragment : mFragmentation.fragments) {
            if (fragment instanceof ExpressFragment) {
                ((ExpressFragment) fragment).getPresenter().setCompanyConfig(config);
                return;
            }
        }
    }
}

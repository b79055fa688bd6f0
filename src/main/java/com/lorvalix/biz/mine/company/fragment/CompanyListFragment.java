/*
 * Shows the user's companies in a list with a join footer, taking the list from the
 * company_list_key argument. CompanyNameAdapter reads the fragment's companyList field directly,
 * so row count and names follow whatever that field holds when the list draws. Taps on the
 * background, the footer and the rows go to listener classes that receive this fragment and reach
 * its callback and list through the static accessors. showEmailJoin opens the email join page in
 * the host's second layout slot; popping resets the host's title icon to the collapsed image.
 */
package com.lorvalix.biz.mine.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.company.activity.CompanyServiceActivity;
import com.lorvalix.biz.mine.company.mode.CompanyInfo;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.CompanyListCallback;
import unnamed.CompanyListDeleteListener;
import unnamed.CompanyListItemClickListener;
import unnamed.CompanyListTouchBackListener;
import unnamed.ResultCallback;

public class CompanyListFragment extends BaseFragment {

    public ArrayList<CompanyInfo> companyList = new ArrayList<CompanyInfo>();
    public CompanyNameAdapter adapter;
    private ListView companyListView;
    private View touchBackground;

    // Accessors used by the separate listener classes.
    public static ResultCallback getCallback(CompanyListFragment fragment) {
        return fragment.callback;
    }

    /**
     * Returns the list as a raw ArrayList, so callers get no element type checking.
     */
    public static ArrayList getCompanyList(CompanyListFragment fragment) {
        return fragment.companyList;
    }

    /**
     * Returns the same callback field as getCallback.
     */
    public static ResultCallback fetchCallback(CompanyListFragment fragment) {
        return fragment.callback;
    }

    public static void showEmailJoin(CompanyListFragment fragment) {
        if (fragment.getActivity() != null) {
            BaseFragment emailJoinFragment = new CompanyEmailJoinFragment();
            ((CompanyServiceActivity) fragment.getActivity())
                    .showFragment(R.id.layout_second, CompanyEmailJoinFragment.class, null, new CompanyListCallback(fragment));
            emailJoinFragment.mRequestCode = 4;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Replaces the initial empty list; a missing key yields null, which getCount turns
            // into zero rows.
            companyList = (ArrayList<CompanyInfo>) arguments.getSerializable("company_list_key");
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_service_list, container, false);
        touchBackground = view.findViewById(R.id.touch_bg);
        touchBackground.setOnClickListener(new CompanyListTouchBackListener(this));
        companyListView = (ListView) view.findViewById(R.id.company_list);
        // Built with no items of its own; getCount and getItem are overridden to read companyList
        // instead.
        adapter = new CompanyNameAdapter(getActivity());
        ListView listView = companyListView;
        RelativeLayout footerView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_join_layout, null);
        footerView.setOnClickListener(new CompanyListDeleteListener(this));
        // The footer is added before setAdapter, which older Android versions require for footers.
        listView.addFooterView(footerView);

        companyListView.setAdapter(adapter);
        companyListView.setOnItemClickListener(new CompanyListItemClickListener(this));
        return view;
    }

    @Override
    public final boolean onBackPressed() {
        popSelf();
        return true;
    }

    @Override
    public final void popSelf() {
        if (getActivity() != null)
            ((CompanyServiceActivity) getActivity()).setTitleIcon(R.drawable.company_list_collapsed);
        super.popSelf();
    }

    public final class CompanyNameAdapter extends ArrayAdapter {

        private Context mContext;

        public CompanyNameAdapter(Context context) {
            super(context, 0);
            mContext = context;
        }

        @Override
        public final Object getItem(int position) {
            // Items are display names rather than CompanyInfo objects, so getItem returns a
            // String.
            return getCompanyName(position);
        }

        private String getCompanyName(int position) {
            // Falls back to "" when the list, the entry or its name is null or empty; position
            // must lie within the list, since get has no bounds check.
            return companyList != null && companyList.get(position) != null && !TextUtils.isEmpty(companyList.get(position).companyName)
                    ? companyList.get(position).companyName : "";
        }

        @Override
        public final int getCount() {
            return companyList != null ? companyList.size() : 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows only get new text; fresh rows are inflated without a parent before the
            // name is set.
            if (convertView != null) {
                ((TextView) convertView.findViewById(R.id.company_name)).setText(getCompanyName(position));
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_company_list_layout, null);
                ((TextView) convertView.findViewById(R.id.company_name)).setText(getCompanyName(position));
            }
            return convertView;
        }
    }
}

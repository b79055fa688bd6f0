/*
 * Shows the family accounts in a pull-to-refresh list, with a footer holding a link. onCreateView
 * builds the adapter, attaches scroll, refresh and footer click listeners that each receive this
 * fragment, and then fills the adapter from the account held by FamilyAccoutActivity when that
 * activity is the host. The listener classes reach the refreshing flag, the list view, the adapter
 * and the cached account through static accessors. Only the flag has a setter, so the list view
 * and account are assigned only in onCreateView.
 */
package com.lorvalix.biz.mine.familyaccout.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountItem;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.FamilyAccountListAdapter;
import unnamed.FamilyListRefreshListener;
import unnamed.FamilyListScrollListener;
import unnamed.FamilyListShareClickListener;

/**
 * Fun: 家庭账户列表
 */

public class FamilyAccoutListFragment extends BaseFragment {

  public FamilyAccountListAdapter adapter;
  private PullToRefreshListView refreshListView;
  /**
   * Starts false, and nothing in this class changes it; the listeners read and write it through
   * isRefreshing and setRefreshing.
   */
  private boolean refreshing;
  private FamilyAccount familyAccount;

  public FamilyAccoutListFragment () {

  }

  public static PullToRefreshListView getRefreshListView (FamilyAccoutListFragment fragment) {
    return fragment.refreshListView;
  }

  /**
   * Returns the value just stored, so a caller can set the flag and test it in one expression.
   */
  public static boolean setRefreshing (FamilyAccoutListFragment fragment, boolean refreshing) {
    fragment.refreshing = refreshing;
    return refreshing;
  }

  public static FamilyAccountListAdapter getAdapter (FamilyAccoutListFragment fragment) {
    return fragment.adapter;
  }

  public static boolean isRefreshing (FamilyAccoutListFragment fragment) {
    return fragment.refreshing;
  }

  public static FamilyAccount getFamilyAccount (FamilyAccoutListFragment fragment) {
    return fragment.familyAccount;
  }

  public static final FamilyAccoutListFragment newInstance () {
    return new FamilyAccoutListFragment();
  }

  @Nullable
  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_family_account_list_layout, null);
    refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);

    // A new adapter is created on each view creation and replaces any earlier one held in the
    // public field.
    adapter = new FamilyAccountListAdapter(getActivity());
    refreshListView.setAdapter(adapter);

    refreshListView.setFocusable(false);
    refreshListView.setFocusableInTouchMode(false);

    // The scroll listener is assigned directly to the list view's field rather than through a
    // setter.
    refreshListView.scrollListener = new FamilyListScrollListener(this);

    //底部view
    if (getActivity() != null) {
      // The footer is built only when an activity is attached; without one, the list has no footer
      // and no link. It is added to the wrapped refreshableView, which is the list that takes
      // footers.
      View footerView = LayoutInflater.from(getActivity())
              .inflate(R.layout.fragment_family_account_list_footer_view, null);
      TextView linkTextView = (TextView) footerView.findViewById(R.id.family_account_what_id);
      linkTextView.setOnClickListener(new FamilyListShareClickListener(this));
      refreshListView.refreshableView.addFooterView(footerView);
    }

    refreshListView.setOnRefreshListener(new FamilyListRefreshListener(this));

    // When another activity is the host, or the activity's account is still null, the adapter
    // stays empty and familyAccount stays null, so getFamilyAccount returns null.
    if (getActivity() != null && getActivity() instanceof FamilyAccoutActivity) {
      familyAccount = ((FamilyAccoutActivity) getActivity()).familyAccount;
      if (familyAccount != null) {
        // An account that never had its list replaced returns its initial empty list, which shows
        // no rows.
        ArrayList<FamilyAccountItem> list = familyAccount.getFamilyAccountList();
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
      }

    }
    return view;
  }
}

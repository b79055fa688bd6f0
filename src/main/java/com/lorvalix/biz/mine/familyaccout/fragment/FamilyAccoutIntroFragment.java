/*
 * Shows the family account introduction page, with a button to open an account for someone else
 * and a link text, each wired to a click listener that receives this fragment. startAddActivity
 * reads the account held by the hosting FamilyAccoutActivity and launches FamilyAccountAddActivity
 * with that account's protocol URL. The fragment keeps no state of its own, so the add flow
 * depends on the host activity having set familyAccount first.
 */
package com.lorvalix.biz.mine.familyaccout.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;

import com.ixratia.ucar.pilot.R;
import unnamed.FamilyIntroButtonClickListener;
import unnamed.FamilyIntroShareClickListener;

/**
 * Fun: 家庭账户介绍页
 */

public class FamilyAccoutIntroFragment extends BaseFragment {

  public FamilyAccoutIntroFragment () {

  }

  public static final FamilyAccoutIntroFragment newInstance () {
    return new FamilyAccoutIntroFragment();
  }

  /**
   * Opens the add screen only when hosted by FamilyAccoutActivity with its account loaded, and
   * otherwise does nothing. The
   * activity starts it, so the result with request code 10102 goes to the activity's
   * onActivityResult, not to this fragment.
   */
  public static void startAddActivity (FamilyAccoutIntroFragment familyAccoutIntroFragment) {
    if (familyAccoutIntroFragment.getActivity() != null
            && familyAccoutIntroFragment.getActivity() instanceof FamilyAccoutActivity) {
      // The account is read from the activity's public field at click time, so it reflects
      // whatever the activity holds at that moment rather than a copy taken when the view was
      // built.
      FamilyAccount familyAccount = ((FamilyAccoutActivity) familyAccoutIntroFragment.getActivity()).familyAccount;
      if (familyAccount == null) {
        return;
      }
      Intent intent = new Intent(familyAccoutIntroFragment.getActivity(), FamilyAccountAddActivity.class);
      // The receiving activity has to read this same key string to get the URL; the value is null
      // when the account carries no protocol URL.
      intent.putExtra("familyAccountProtocolUrl", familyAccount.getFamilyAccountProtocolUrl());
      ((FamilyAccoutActivity) familyAccoutIntroFragment.getActivity())
              .startActivityForResult(intent, 10102);
    }
  }

  @Nullable
  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent like the other screens here, so the root layout parameters from
    // the XML are not applied.
    View mainViewContent = inflater.inflate(R.layout.fragment_family_account_introduce_layout, null);
    // The cast requires the view with this id to be a Button; any other widget type throws
    // ClassCastException when the view is created.
    Button button = (Button) mainViewContent.findViewById(R.id.family_account_open_for_him_id);
    button.setOnClickListener(new FamilyIntroButtonClickListener(this));

    TextView linkTextView = (TextView) mainViewContent.findViewById(R.id.family_account_what_id);
    linkTextView.setOnClickListener(new FamilyIntroShareClickListener(this));

    return mainViewContent;
  }
}

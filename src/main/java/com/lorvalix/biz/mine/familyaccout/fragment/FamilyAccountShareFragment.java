/*
 * Shows the share screen for opening a family account for someone else. Inflating the view wires
 * the WeChat, SMS and mark areas to click listeners, and in the same pass sends a share request
 * whose callback receives this fragment. The response field starts null and changes only through
 * the static setter, so reading it through getShareResponse before that setter runs returns null.
 * The static accessors let the listener and callback classes, which each receive this fragment,
 * reach the private field.
 */
package com.lorvalix.biz.mine.familyaccout.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.familyaccout.mapi.sharefamilyaccount.ShareFamilyAccuntResponse;
import com.lorvalix.biz.mine.familyaccout.mapi.sharefamilyaccount.ShareFamilyAcountRequest;

import com.ixratia.ucar.pilot.R;
import unnamed.FamilyShareActionClickListener;
import unnamed.FamilyShareCallback;
import unnamed.FamilyShareSmsClickListener;
import unnamed.FamilyShareWxClickListener;
import unnamed.MapiRequestDispatcher;

/**
 * Fun: 为他人开户页面，点击分享
 */

public class FamilyAccountShareFragment extends BaseFragment {

  private ShareFamilyAccuntResponse shareResponse;
  private View view;

  public FamilyAccountShareFragment () {

  }

  public static ShareFamilyAccuntResponse getShareResponse (FamilyAccountShareFragment fragment) {
    return fragment.shareResponse;
  }

  /**
   * Stores the response and returns the same object, so a caller can assign it and use it in one
   * expression.
   */
  public static ShareFamilyAccuntResponse setShareResponse (FamilyAccountShareFragment fragment, ShareFamilyAccuntResponse response) {
    fragment.shareResponse = response;
    return response;
  }

  public static final FamilyAccountShareFragment newInstance () {
    return new FamilyAccountShareFragment();
  }

  @Nullable
  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflating with a null parent drops the root layout parameters from the XML and leaves the
    // view unattached; the fragment framework attaches the returned view itself.
    view = inflater.inflate(R.layout.fragment_family_account_share_layout, null);

    view.findViewById(R.id.share_weixin_layout)
            .setOnClickListener(new FamilyShareWxClickListener(this));
    view.findViewById(R.id.share_sms_layout)
            .setOnClickListener(new FamilyShareSmsClickListener(this));
    view.findViewById(R.id.mark_layout)
            .setOnClickListener(new FamilyShareActionClickListener(this));

    ShareFamilyAcountRequest request = new ShareFamilyAcountRequest();
    // The request goes out on every onCreateView, so each time the view is recreated it is sent
    // again. The activity is passed as the context, so it must be attached at this point.
    MapiRequestDispatcher.send(getActivity(), request, new FamilyShareCallback(this));

    return view;
  }
}

/*
 * Wraps a member-info request together with a login flag and a detailEntry slot. loadDetail sends
 * the single request held since construction through MapiRequestDispatcher, wrapping the caller's
 * DetailCallback in a UserDetailCallback bound to this model.
 */
package com.lorvalix.biz.mine.wallet.mapi.userdetail;

import android.content.Context;

import com.lorvalix.biz.mine.vip.mode.UserDetailEntry;

import unnamed.MapiRequestDispatcher;
import unnamed.UserDetailCallback;

public final class UserDetailViewModel {

	public boolean needLogin;
	private Context context;
	public UserDetailEntry detailEntry;

	private UserDetailRequest detailRequest;

	public static class UserDetailRequest extends com.lorvalix.base.mapi.HttpMapiRequest {

		private String creditcard;

		@Override
		public String apiPath() {
			return "/resource/m/ucar/crm/member/info";
		}

		public String getCreditcard() {
			return creditcard;
		}

		public void setCreditcard(String creditcard) {
			this.creditcard = creditcard;
		}

	}

	/**
	 * needLogin is the inverse of loggedIn; because the Boolean is unboxed, passing null throws
	 * NullPointerException.
	 */
	public UserDetailViewModel(Context context, Boolean loggedIn) {
		this.context = context;
		detailRequest = new UserDetailRequest();
		if (loggedIn) {
			needLogin = false;
		} else {
			needLogin = true;
		}
	}

	public final void loadDetail(final DetailCallback detailCallbacks) {

		MapiRequestDispatcher.send(context, detailRequest, new UserDetailCallback(this, detailCallbacks));
	}

	public static interface DetailCallback {
		public void onSuccess();

		public void onFailure();

	}

}

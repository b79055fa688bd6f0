/*
 * Reply handler for deleting a company account on AccountManagement; it keeps the screen and the
 * account, yet both success and failure return false without acting on either.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AccountManagement;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;

public final class DeleteAccountCallback extends MapiCallback<HttpMapiResponse<?>> {

    final AccountManagement management;
	/**
	 * Account the deletion was sent for.
	 */
	final CompanyAccount account;

	static {
		ELibrary.getLibrary().i1("NTk5");
	}

	DeleteAccountCallback(AccountManagement management, CompanyAccount account) {
		this.management=management;
		this.account=account;
	}


    @Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}


	@Override
	public final boolean success(HttpMapiResponse<?> response) {
		return false;
	}
}

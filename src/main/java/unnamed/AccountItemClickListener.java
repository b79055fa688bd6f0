/*
 * Makes a tapped company account the default: onItemClick builds an UpdateDefaultAccountRequest,
 * keeps it on the AccountManagement screen and sends it, and the success callback re-marks the
 * adapter's rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AccountManagement;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.getaccount.UpdateDefaultAccountRequest;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Screen that owns the account adapter and the pending request field.
     */
    final AccountManagement management;

	static {
		ELibrary.getLibrary().i1("NTk4");
	}

	public AccountItemClickListener(AccountManagement management) {
		this.management=management;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The tapped account becomes the default; once the server takes it, it alone carries the check mark.
		final CompanyAccount account = AccountManagement.getCompanyAdapter(management).getItem(position);
		// Stored on the screen rather than in a local, so the screen holds the last request sent.
		management.updateDefaultAccountRequest = new UpdateDefaultAccountRequest();
		management.updateDefaultAccountRequest.accountId = account.accountId;
		MapiRequestDispatcher.send(management, management.updateDefaultAccountRequest, new MapiCallback<HttpMapiResponse<Object>>() {
			public boolean success(HttpMapiResponse<Object> response) {
				CompanyAccountAdapter adapter = AccountManagement.getCompanyAdapter(management);
				for (int i = 0; i < adapter.getCount(); i++) {
					// Compares by reference, so only the very object tapped gets true, and every
					// other row, including a previous default, is cleared.
					adapter.getItem(i).isDefaultDisplay = adapter.getItem(i) == account;
				}
				adapter.notifyDataSetChanged();
				return false;
			}

			public boolean failure(boolean networkError, Object error) {
				// On failure no flag changes, so the old default keeps its check mark.
				return false;
			}
		});
	}

}

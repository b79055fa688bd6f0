/*
 * Takes a successful family account response, stores its content in the activity's familyAccount
 * field and has the activity show its account fragment. A failure does nothing here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccoutActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;

/**
 * Handles the family account list response: the activity keeps it and shows the intro or the list.
 */
public final class FamilyAccountListCallback extends MapiCallback<HttpMapiResponse<FamilyAccount>> {
	static {
		ELibrary.getLibrary().i1("NTQx");
	}

	final FamilyAccoutActivity activity;

	public FamilyAccountListCallback(FamilyAccoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean success(HttpMapiResponse<FamilyAccount> response) {
		// A success with no content changes nothing, so the activity keeps its previous account
		// and view.
		if (response.getContent() != null) {
			activity.familyAccount = response.getContent();
			FamilyAccoutActivity.showAccountFragment(activity);
		}
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object data) {
		return false;
	}
}

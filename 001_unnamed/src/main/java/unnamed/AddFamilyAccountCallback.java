package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountAddActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount.AddFamilyAccountResponse;

/**
 * Handles the add-family-account response for the activity that sent it.
 */
public final class AddFamilyAccountCallback extends MapiCallback<HttpMapiResponse<AddFamilyAccountResponse>> {
	static {
		ELibrary.getLibrary().i1("NTMz");
	}

	final FamilyAccountAddActivity activity;

	public AddFamilyAccountCallback(FamilyAccountAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean success(HttpMapiResponse<AddFamilyAccountResponse> response) {
		// Returns false for every response. Failure does the same.
		return false;
	}

	@Override
	public final boolean failure(boolean flag, Object data) {
		return false;
	}
}

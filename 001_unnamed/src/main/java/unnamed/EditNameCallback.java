package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.editname.EditNameResponse;

/**
 * Handles the edit-name response. Both the toast and loading flags are on, and success and failure
 * return false.
 */
public final class EditNameCallback extends MapiCallback<HttpMapiResponse<EditNameResponse>> {
	static {
		ELibrary.getLibrary().i1("NTQw");
	}

	final FamilyAccountDetailActivity activity;

	public EditNameCallback(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isShowToast() {
		return true;
	}

	@Override
	public final boolean isShowLoading() {
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<EditNameResponse> response) {
		return false;
	}

	@Override
	public final boolean failure(boolean flag, Object data) {
		return false;
	}
}

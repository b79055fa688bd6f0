package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.editname.EditNameResponse;

/**
 * Handles the edit-name response. Both the toast and loading flags are on; on success the shown
 * detail takes the new name and the screen leaves edit mode.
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
		if (activity.detailResponse != null && response.getContent() != null) {
			activity.detailResponse.setName(response.getContent().getName());
			// The name now equals the saved one, so this only leaves edit mode.
			FamilyAccountDetailActivity.saveName(activity);
		}
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object data) {
		return false;
	}
}

package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout.UnbindResponse;

/**
 * Handles the unbind response. Success and failure both return false.
 */
public final class UnbindCallback extends MapiCallback<HttpMapiResponse<UnbindResponse>> {
	static {
		ELibrary.getLibrary().i1("NTM4");
	}

	final FamilyAccountDetailActivity activity;

	public UnbindCallback(FamilyAccountDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isShowLoading() {
		// Always true for this request.
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<UnbindResponse> response) {
		return false;
	}

	@Override
	public final boolean failure(boolean flag, Object data) {
		return false;
	}
}

/*
 * Receives the unbind result with the loading flag on. A success that carries content is passed to
 * the activity's static showUnbindResultDialog. An empty success or a failure leaves the detail
 * screen open and unchanged.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.unbindfamilyaccout.UnbindResponse;

/**
 * Handles the unbind response: success shows the server's message, whose button closes the detail.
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
		// Without content there is no message to show, so the screen stays as it is.
		if (response.getContent() != null) {
			FamilyAccountDetailActivity.showUnbindResultDialog(activity, response.getContent());
		}
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object data) {
		return false;
	}
}

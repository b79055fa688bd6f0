/*
 * Network callback for the roll-order request made by TCarRollOrderManager.requestRollOrder. A
 * reply with content becomes the manager's current rollOrder and is then handed to the listener. A
 * reply without content changes nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

final class RollOrderCallback extends MapiCallback<HttpMapiResponse<TCarRollOrderResponse>> {
	final TCarRollOrderManager manager;
	final RollOrderCallbackListener listener;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE1");
	}

	RollOrderCallback(TCarRollOrderManager manager, RollOrderCallbackListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	public final boolean isShowLoading() {
		return false;
	}

	public final boolean success(HttpMapiResponse<TCarRollOrderResponse> paramHttpMapiResponse) {
		// Covers both a missing reply and a reply with no content; the stored order stays as it
		// was.
		if (paramHttpMapiResponse == null || paramHttpMapiResponse.getContent() == null) {
			return false;
		}
		// Stored before the listener runs, so the listener sees the same object that is now kept
		// on the manager.
		this.manager.rollOrder = paramHttpMapiResponse.getContent();
		if (this.listener != null) {
			this.listener.onRollOrderResult(this.manager.rollOrder);
		}
		return true;
	}
}

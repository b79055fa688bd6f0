/*
 * Reply handler for marking one message read: loading is shown, and both outcomes return false,
 * because MessageItemClickListener has already set the row read before the reply.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;

final class MarkReadCallback extends MapiCallback<HttpMapiResponse<?>> {
	final PushMessageAdapter adapter;

	MarkReadCallback(PushMessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean isShowLoading() {
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<?> response) {
		return false;
	}
	
	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}
}

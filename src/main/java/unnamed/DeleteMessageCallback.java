package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;

/**
 * Handles the reply to deleting one push message: on success the message's row leaves the
 * PushMessageActivity list, and on failure the list stays as it was.
 */
public final class DeleteMessageCallback extends MapiCallback<HttpMapiResponse<?>> {

    final PushMessageActivity activity;
	/**
	 * The message whose row goes; remove finds it in the adapter's list by equals.
	 */
	final PushMessageCenter center;

	static {
		ELibrary.getLibrary().i1("NTk2");
	}

	public DeleteMessageCallback(PushMessageActivity activity, PushMessageCenter center) {
		this.activity=activity;
		this.center=center;
	}

	@Override
	public final boolean isShowLoading() {
	 return true;
	}

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // The row goes; an emptied list shows the empty state again.
        PushMessageActivity.getMessageAdapter(activity).remove(center);
        PushMessageActivity.showEmptyStateIfNeeded(activity);
        return false;
    }
    
    @Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}
}

package unnamed;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.message.activity.PushMessageActivity;

/**
 * Reply handler for push message requests from PushMessageActivity. Success and failure both
 * always return false.
 */
public final class PushMessageCallback extends MapiCallback<HttpMapiResponse<?>> {

    final PushMessageActivity activity;

	public PushMessageCallback(PushMessageActivity activity) {
		this.activity=activity;
	}

	@Override
	public final boolean isShowLoading() {
	 return true;
	}

    @Override
    public final boolean success(HttpMapiResponse<?> response) {
        // The server has every message read (the rows already look read): no new message is left.
        PilotApp.setHaveMsg(false);
        return false;
    }
    

	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}
}

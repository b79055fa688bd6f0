/*
 * Sends a delete request for one push message when the action area of its row is tapped, and
 * reports each tap to ClickTrackAspect. The request is kept on the PushMessageActivity, and its
 * reply goes to DeleteMessageCallback, which removes the row.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import com.lorvalix.biz.mine.message.mapi.pushmessagedelete.PushMessageDeleteRequest;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteMessageClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final PushMessageAdapter adapter;
	final PushMessageCenter center;

	DeleteMessageClickListener(PushMessageAdapter adapter, PushMessageCenter center) {
		this.adapter = adapter;
		this.center = center;
	}

	static {
		Factory class_JoinPointFactory = new Factory("PushMessageAdapter.java", DeleteMessageClickListener.class);
		ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.adapter.PushMessageAdapter$3", "android.view.View", "v", "", "void"), 158);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0, this, this, v);
		try { 
			// This runs only when the adapter's context is a PushMessageActivity; any other
			// context sends nothing, yet the tap is still tracked.
			if(adapter.context instanceof PushMessageActivity){
				PushMessageActivity activity=(PushMessageActivity)adapter.context;
				activity.deleteRequest = new PushMessageDeleteRequest();
				// messageId is passed as it is, with no null or empty check here, unlike in
				// MessageItemClickListener.
				activity.deleteRequest.setMessageId(center.messageId);
				MapiRequestDispatcher.send(activity.context, activity.deleteRequest,
						new DeleteMessageCallback(activity, center));
			}
		} finally {
		  ClickTrackAspect.getInstance();
		  ClickTrackAspect.trackClick(joinPoint);
		}
	}
}

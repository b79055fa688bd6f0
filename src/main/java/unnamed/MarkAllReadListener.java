/*
 * Marks every push message as read when tapped: PushMessageActivity.markAllRead runs first, then
 * each loaded row's hasRead flag is set and the list redrawn, and the click is reported to
 * ClickTrackAspect.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.message.activity.PushMessageActivity;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarkAllReadListener implements View.OnClickListener {
 private static final JoinPoint.StaticPart ajc$tjp_0;
 final PushMessageActivity activity;

 public MarkAllReadListener(PushMessageActivity activity) {
  this.activity = activity;
 }
 
 static {
  Factory class_JoinPointFactory = new Factory(
    "PushMessageActivity.java", MarkAllReadListener.class);
  ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.activity.PushMessageActivity$2", "android.view.View", "view", "", "void"), 65);
 }

	@Override
 public void onClick(View view) {
  JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0, this, this, view);
  try { 
		PushMessageActivity.markAllRead(activity);
		 // A missing adapter skips the local update, although markAllRead has already run.
		 if(PushMessageActivity.getMessageAdapter(activity)!=null){
			 // The count is read once; no row is added or removed inside the loop.
			 int count=PushMessageActivity.getMessageAdapter(activity).getCount();
			 for(int i=0;i<count;i++){
				 PushMessageCenter msg=PushMessageActivity.getMessageAdapter(activity).getItem(i);
				 msg.hasRead=true;
			 }
			 // A single redraw after the loop repaints all rows grey at once.
			 PushMessageActivity.getMessageAdapter(activity).notifyDataSetChanged();
		 }
	}
	finally {
		  ClickTrackAspect.getInstance();
		  ClickTrackAspect.trackClick(joinPoint);
		}
 }
}

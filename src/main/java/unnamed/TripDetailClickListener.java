/*
 * Opens the trip detail screen for a push message's order when tapped, except in debug mode, and
 * reports every tap to ClickTrackAspect.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.message.mode.PushMessageCenter;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TripDetailClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final PushMessageAdapter adapter;
	final PushMessageCenter center;

	TripDetailClickListener(PushMessageAdapter adapter, PushMessageCenter center) {
		this.adapter = adapter;
		this.center = center;
	}

	static {
		Factory class_JoinPointFactory = new Factory("PushMessageAdapter.java", TripDetailClickListener.class);
		ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.adapter.PushMessageAdapter$2", "android.view.View", "arg0", "", "void"), 131);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0, this, this, view);
  try { 
			// Unlike MessageItemClickListener, this does not mark the message read, and the row
			// keeps its look.
			if(!AppUtils.isDebugMode()){
				//点击详情跳转至订单详细页
				Intent intent = new Intent();
				// The activity is named by a string, so nothing checks at build time that the
				// class exists.
				intent.setClassName(adapter.context, "com.lorvalix.biz.mine.trip.activity.TripDetailActivity");
				intent.putExtra("isTransferPage", true);
				// The order id is put in the extra without any check, whatever its value.
				intent.putExtra("orderId", center.orderId);
				adapter.context.startActivity(intent);
			}
		}
		finally {
		  // Runs in finally, so the tap is tracked even when startActivity throws.
		  ClickTrackAspect.getInstance();
		  ClickTrackAspect.trackClick(joinPoint);
		}
	}
}

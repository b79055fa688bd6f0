/*
 * Handles a tap on a push message row. Outside debug mode it tells the server the message is read,
 * greys the row at once and opens the trip detail screen for the message's order. The click is
 * reported to ClickTrackAspect in every mode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.message.mapi.pushmessagehasread.PushMessageHasReadRequest;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MessageItemClickListener implements View.OnClickListener {
	private static final JoinPoint.StaticPart ajc$tjp_0;

	final PushMessageAdapter adapter;
	final PushMessageCenter center;
	/**
	 * Row index from getView, used to fetch the item whose flag is set.
	 */
	final int position;

	MessageItemClickListener(PushMessageAdapter adapter, PushMessageCenter center, int position) {
		this.adapter = adapter;
		this.center = center;
		this.position = position;
	}

	static {
		Factory class_JoinPointFactory = new Factory("PushMessageAdapter.java", MessageItemClickListener.class);
		ajc$tjp_0 = class_JoinPointFactory.makeSJP("method-execution", class_JoinPointFactory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.message.adapter.PushMessageAdapter$1", "android.view.View", "view", "", "void"), 109);
		
	}


	@Override
	public void onClick(View view) {
		JoinPoint joinPoint=Factory.makeJP(ajc$tjp_0, this, this, view);
		try { 
			if(!AppUtils.isDebugMode()){
				//只要点击了消息,不论成功是否成功,不论是否已阅读,都进行未读标记处理
				if (center.messageId != null && !center.messageId.equals("")) {
					adapter.hasReadRequest = new PushMessageHasReadRequest();
					adapter.hasReadRequest.setMessageId(center.messageId);
					MapiRequestDispatcher.send(adapter.context, adapter.hasReadRequest,
							new MarkReadCallback(adapter));
				}		
				// PushMessageAdapter.getView tags each row view it builds with its holder, so this
				// cast holds for those rows.
				PushMessageAdapter.ViewHolder holder = (PushMessageAdapter.ViewHolder) view.getTag();
				PushMessageCenter item = adapter.getItem(position);
				// The flag is set on the item so that the grey look survives when getView redraws
				// this row.
				item.hasRead = true;
				holder.orderText.setTextColor(adapter.contentTintColor);
				holder.tripText.setTextColor(adapter.contentTintColor);
				holder.statusCircle
						.setBackgroundResource(R.drawable.push_message_circle_grey);
				//跳转至订单详细页
				Intent intent = new Intent();
				intent.setClassName(adapter.context, "com.lorvalix.biz.mine.trip.activity.TripDetailActivity");
				intent.putExtra("isTransferPage", true);
				intent.putExtra("orderId", center.orderId);
				adapter.context.startActivity(intent);
			}
		}
		finally {
			ClickTrackAspect.getInstance();
			ClickTrackAspect.trackClick(joinPoint);
		}
	}
}

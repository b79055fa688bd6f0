/*
 * Handles the reply to the leave-message request from the dispatch card. A message status of 0
 * shows the server's tip as a toast when one is given. Any other status opens the message page for
 * the current order, passing whether the order already has a message.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.mapi.fordriver.UserSubmitMessageResponse;
import com.lorvalix.rollorder.model.RollOrderModel;
import com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity;
import com.lorvalix.rollorder.sendmessage.UserMessageStatus;

/**
 * 用户点击"留言"按钮回调
 */
public final class SendMessageCallback extends MapiCallback<HttpMapiResponse<UserSubmitMessageResponse>> {
  final DispatchCardPresenter presenter;
  final RollOrderModel rollOrderModel;

  public SendMessageCallback(DispatchCardPresenter presenter, RollOrderModel rollOrderModel) {
    this.presenter = presenter;
    this.rollOrderModel = rollOrderModel;
  }

  @Override
  public boolean success(HttpMapiResponse<UserSubmitMessageResponse> response) {
    if (response == null || response.getContent() == null)
      return false;
    UserSubmitMessageResponse sendMessageResponse = response.getContent();
    UserMessageStatus messageStatus = sendMessageResponse.getMessageStatus();
    // Status 0 ends with at most a toast, and the presenter's context is cast to BaseActivity to
    // show it.
    if (messageStatus.status == 0) {
      //提示语不为空时，才提示
      if (!TextUtils.isEmpty(messageStatus.tips)) {
        ((BaseActivity)presenter.mContext).showToast(messageStatus.tips);
      }
    } else {
      Intent intent = new Intent(presenter.mContext,
          SendMessageToDriverActivity.class);
      // The order id comes from OrderSession rather than from rollOrderModel. The page is started
      // through the card fragment, and only while it is attached.
      intent.putExtra("orderId", OrderSession.orderId);
      intent.putExtra("isHaveMessage", rollOrderModel.isHaveMessage);
      if (presenter.isViewAttached()) {
        ((DispatchCardFragement) presenter.getView()).startActivity(intent);
      }
    }
    return false;
  }

  @Override
  public boolean failure(boolean networkError, Object error) {
    return false;
  }
}

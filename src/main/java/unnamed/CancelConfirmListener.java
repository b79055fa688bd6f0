/*
 * Handles the two buttons of the fee-charging cancel dialog that CancelFeeCallback builds. The
 * left button only reports an event through the wallet service. The right button records the
 * cancel event, reports another one, and then either opens the cancel-reason page or asks the
 * presenter to send the cancel request, chosen by the parent callback's openCancelPage flag.
 */
package unnamed;

import android.content.Intent;

import com.lorvalix.rollorder.activity.CanelOrderActivity;

/**
 * 点击取消订单(需要扣费，确定取消订单事件回调)
 */
final class CancelConfirmListener extends DialogCallback {
  final CancelFeeCallback parentCallback;

  CancelConfirmListener(CancelFeeCallback parentCallback) {
    this.parentCallback = parentCallback;
  }

  @Override
  public void onLeftButtonClick(int which) {
    ServiceLocator.getWalletService().onEvent(parentCallback.presenter.mContext, "PCQX_bqx");
  }

  @Override
  public void onRightButtonClick(int which) {
    ((DispatchContext) parentCallback.presenter.getView()).trackEvent("rollCancel");
    ServiceLocator.getWalletService().onEvent(parentCallback.presenter.mContext, "PCQX_qx");
    if (parentCallback.openCancelPage) {
      // The reason page gets the order id and the main-map flag, plus fromWaitResult true only
      // when the view holds order data.
      Intent intent = new Intent(parentCallback.presenter.mContext, CanelOrderActivity.class);
      intent.putExtra("orderId", ((DispatchContext) parentCallback.presenter.getView()).getOrderId());
      intent.putExtra("fromMainMapFragement",
          ((DispatchContext) parentCallback.presenter.getView()).isFromMainMap());
      if (((DispatchContext) parentCallback.presenter.getView()).hasOrderData()) {
        intent.putExtra("fromWaitResult", true);
      }
      parentCallback.presenter.mContext.startActivity(intent);
    } else {
      parentCallback.presenter.requestCancelOperator();
    }
  }
}

/*
 * Handles the buttons of the no-fee cancel dialog built by CancelFeeCallback. The left button does
 * nothing. The right button acts only while the presenter's view is attached: it records the
 * cancel event, then opens the cancel-reason page or sends the cancel request, as the parent
 * callback's openCancelPage flag decides.
 */
package unnamed;

import android.content.Intent;

import com.lorvalix.rollorder.activity.CanelOrderActivity;

/**
 * 取消订单(无需扣费，确定取消订单事件回调)
 */
final class CancelNoFeeConfirmListener extends DialogCallback {
  final CancelFeeCallback parentCallback;

  CancelNoFeeConfirmListener(CancelFeeCallback parentCallback) {
    this.parentCallback = parentCallback;
  }

  @Override
  public void onLeftButtonClick(int which) {
  }

  @Override
  public void onRightButtonClick(int which) {
    // This check guards every cast of getView below, so a click on a detached screen does nothing.
    if (parentCallback.presenter.isViewAttached()) {
      ((DispatchContext) parentCallback.presenter.getView()).trackEvent("rollCancel");
      if (parentCallback.openCancelPage) {
        //跳转取消订单原因页面，填写原因
        Intent intent = new Intent(parentCallback.presenter.mContext, CanelOrderActivity.class);
        intent.putExtra("orderId",
            ((DispatchContext) parentCallback.presenter.getView()).getOrderId());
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
}

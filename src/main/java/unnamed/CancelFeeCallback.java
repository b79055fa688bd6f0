/*
 * Receives the cancel-fee answer requested by CarDispatchPresenter.requestCancelFee and decides
 * what the user sees next. With openCancelPage set, a fee shows the view's confirm dialog built
 * from the fee descriptions, and no fee opens the cancel-reason page at once. Without it, a dialog
 * is built here and its buttons are handled by CancelConfirmListener or
 * CancelNoFeeConfirmListener. Those listeners read this callback's presenter and openCancelPage
 * fields.
 */
package unnamed;

import android.content.Intent;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.activity.CanelOrderActivity;
import com.lorvalix.rollorder.mapi.cancel.CancelFeeResponse;

import java.util.List;

/**
 * 取消费回调
 */
final class CancelFeeCallback extends MapiCallback<HttpMapiResponse<CancelFeeResponse>> {
  /**
   * Shared with both dialog listeners, which reach the view, the context and the cancel request
   * through it.
   */
  final CarDispatchPresenter presenter;
  /**
   * Read by success and by both listeners, so this one flag steers the whole cancel flow.
   */
  final boolean openCancelPage;

  CancelFeeCallback(CarDispatchPresenter presenter, boolean openCancelPage) {
    this.presenter = presenter;
    this.openCancelPage = openCancelPage;
  }

  @Override
  public boolean success(HttpMapiResponse<CancelFeeResponse> response) {
    // A detached view returns true before the response is examined, so no dialog or page opens for
    // a screen that is gone.
    if (presenter.getView() == null || !presenter.isViewAttached()) {
      return true;
    }
    if (response == null || response.getContent() == null) {
      return false;
    }
    LogUtils.logInfo("viewModelCancelFee.sendRequestCancelFee sucess");
    if (openCancelPage) {
      if (response.getContent().isPayment()) {
        LogUtils.logInfo("需要到取消原因页面");
        List<String> descList = response.getContent().getDescList();
        // An empty or null description list shows nothing in this branch and falls through to
        // return false. The other branch returns false early in that case.
        if (descList != null && descList.size() > 0) {
          // The description list is formatted by TextFormatter.toHtmlList, and the buffer's text
          // becomes the dialog message.
          StringBuffer stringBuffer = TextFormatter.toHtmlList(descList);
          ((DispatchContext) presenter.getView()).showConfirmDialog(presenter.mContext,
              presenter.mContext.getString(R.string.send_title_quxiao), false,
              stringBuffer.toString(), false, presenter.mContext.getString(R.string.bu_quxiao),
              presenter.mContext.getString(R.string.queding_quxiao), this.openCancelPage);
        }
      } else {
        LogUtils.logInfo("不需扣费,填写原因");
        // No fee means no confirmation, so the reason page opens straight away with the same
        // extras the listeners use.
        Intent intent = new Intent(presenter.mContext, CanelOrderActivity.class);
        intent.putExtra("orderId", ((DispatchContext) presenter.getView()).getOrderId());
        intent.putExtra("fromMainMapFragement",
            ((DispatchContext) presenter.getView()).isFromMainMap());
        if (((DispatchContext) presenter.getView()).hasOrderData()) {
          intent.putExtra("fromWaitResult", true);
        }
        presenter.mContext.startActivity(intent);
      }
    } else {
      // Without openCancelPage, a fee uses dialog type 6 with CancelConfirmListener. No fee uses
      // the standard two-button dialog with CancelNoFeeConfirmListener. Both listeners see
      // openCancelPage false here, so confirming sends the cancel request directly.
      if (response.getContent().isPayment()) {
        LogUtils.logInfo("需扣费");
        List<String> descList = response.getContent().getDescList();
        if (descList == null || descList.size() <= 0) {
          return false;
        }
        StringBuffer stringBuffer = TextFormatter.toHtmlList(descList);
        final String title = presenter.mContext.getString(R.string.send_title_quxiao);
        final String message = stringBuffer.toString();
        final String negative = "取消";
        final String neutral = "确定";
        DialogBuilder builder = new DialogBuilder();
        builder.type = 6;
        builder.title = title;
        builder.negativeText = negative;
        builder.neutralText = neutral;
        // The fee text goes in a centred grey paragraph, followed by two empty styled paragraphs.
        StringBuilder messageLayout = new StringBuilder();
        messageLayout.append("<p align='center' " +
            "style='line-height:2px;color:#B9B9B9;font-size:13px'>");
        messageLayout.append(message);
        messageLayout.append("</p>");
        messageLayout.append("<p  align='center' " +
            "style='line-height:2px;color:#B9B9B9;font-size:13px'></p>");
        messageLayout.append(
            "<p align='center' style='line-height:20px;color:#666666;font-size:15px'></p>");
        builder.message = messageLayout.toString();
        // The listener is given this callback, so its buttons act on the same presenter and
        // openCancelPage.
        new ChoiceDialogBuilder().createDialog(presenter.mContext, builder,
            new CancelConfirmListener(this));
      } else {
        LogUtils.logInfo("其他");
        DialogBuilder builder = DialogBuilder.createTwoButtons(
            presenter.mContext.getString(R.string.send_title_quxiao),
            presenter.mContext.getString(R.string.bu_quxiao),
            presenter.mContext.getString(R.string.queding_quxiao));
        new ChoiceDialogBuilder().createDialog(presenter.mContext, builder,
            new CancelNoFeeConfirmListener(this));
      }
    }
    return false;
  }

  /**
   * Failures get no handling here, and false is returned for any error.
   */
  @Override
  public boolean failure(boolean networkError, Object error) {
    return false;
  }
}

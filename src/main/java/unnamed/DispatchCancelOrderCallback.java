/*
 * Handles the answer to requestCancelOperator. Any non-null response counts as success: it shows a
 * toast, sends a custom event and, while the view is attached, finishes the view's flow. Failures
 * return false and do nothing.
 */
package unnamed;

import com.ixratia.ucar.pilot.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.lorvalix.base.mapi.HttpMapiResponse;

/**
 * 取消订单的回调
 */
final class DispatchCancelOrderCallback extends MapiCallback<HttpMapiResponse<Object>> {
  final CarDispatchPresenter presenter;

  DispatchCancelOrderCallback(CarDispatchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean success(HttpMapiResponse<Object> response) {
    if (response != null) {
      presenter.dispatchFragment.showToast(presenter.mContext.getString(R.string.wait_cancel_success));
      TalkingDataAppCpa.onCustEvent9();
      LogUtils.logInfo("closeDispatchFragement");
      if (presenter.isViewAttached()) {
        ((DispatchContext) presenter.getView()).finishFlow();
      }
    }
    return false;
  }

  @Override
  public boolean failure(boolean networkError, Object error) {
    return false;
  }
}

/*
 * Handles the create-order answer for CarDispatchPresenter.createOrder. A create status of 0
 * stores the order id in OrderSession, keeps the model on the fragment and initializes the order
 * view. Any other status only shows the server's message when it is non-empty. Failures decide
 * whether the next attempt reuses the token.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderResponse;

/**
 * 创建订单回调
 */
final class DispatchCreateOrderCallback extends MapiCallback<HttpMapiResponse<CreateOrderResponse>> {
  final CarDispatchPresenter presenter;

  DispatchCreateOrderCallback(CarDispatchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean success(HttpMapiResponse<CreateOrderResponse> response) {
    if (response != null && response.getContent() != null) {
      if (presenter.isViewAttached()) {
        ((DispatchContext) presenter.getView()).hideLoading();
      }
      if (response.getContent().getCreateStatus() == 0) {
        // 建单成功后，下次建单需获取新的Token
        presenter.needsNewToken = true;
        // Storing the id here is what lets queryRollOrder and the position switch begin sending
        // requests.
        OrderSession.orderId = response.getContent().getOrderId();
        presenter.dispatchFragment.createOrderResponse = response.getContent().getModel();
        if (presenter.isViewAttached()) {
          ((DispatchContext) presenter.getView()).initOrder();
        }
      } else if (!TextUtils.isEmpty(response.getContent().getMessage())) {
        ToastUtils.showToast(response.getContent().getMessage());
      }
    }
    return false;
  }

  @Override
  public boolean failure(boolean networkError, Object error) {
    // Network errors leave the token flag unchanged. The error is cast to HttpMapiResponse to
    // read its code. A 408 keeps the token for the retry, and any other failure forces a new one.
    if (!networkError) {
      // 超时(408)时沿用原Token重试
      if (((HttpMapiResponse) error).getCode() == 408) {
        presenter.needsNewToken = false;
      } else {
        presenter.needsNewToken = true;
      }
    }
    // Every failure, network or not, hides loading and re-enables resubmitting so the user can try
    // again.
    if (presenter.isViewAttached()) {
      ((DispatchContext) presenter.getView()).hideLoading();
      ((DispatchContext) presenter.getView()).enableRecommit();
    }
    return false;
  }

  @Override
  public boolean isShowToast() {
    return true;
  }

  @Override
  public boolean isShowLoading() {
    return true;
  }
}

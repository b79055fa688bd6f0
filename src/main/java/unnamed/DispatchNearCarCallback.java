/*
 * Stores the nearby-car list from the response on the presenter and, while the view is attached,
 * has the view show it. A null response or content, and any failure, keep the previous list.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.nearcar.NearCarResponse;

/**
 * 查询附近车回调
 */
public final class DispatchNearCarCallback extends MapiCallback<HttpMapiResponse<NearCarResponse>> {
  final CarDispatchPresenter presenter;

  public DispatchNearCarCallback(CarDispatchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public boolean success(HttpMapiResponse<NearCarResponse> response) {
    if (response != null && response.getContent() != null) {
      presenter.nearByCarList = response.getContent().getNearByCarList();
      if (presenter.isViewAttached()) {
        ((DispatchContext) presenter.getView()).showNearbyCars(presenter.nearByCarList);
      }
    }
    return false;
  }

  @Override
  public boolean failure(boolean networkError, Object error) {
    return false;
  }
}

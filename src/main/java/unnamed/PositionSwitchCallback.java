/*
 * Records on PositionSwitchPresenter whether driver position push is on, using the state that was
 * requested rather than anything read from the response. Any non-null response counts. A failure
 * leaves the flag as it was, so the presenter's next call sends the same request again.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.positionswitch.UpdatePositionSwitchResponse;

/**
 * 推送位置开关回调
 */
final class PositionSwitchCallback extends
    MapiCallback<HttpMapiResponse<UpdatePositionSwitchResponse>> {
  final PositionSwitchPresenter presenter;
  final boolean isOpen;

  PositionSwitchCallback(PositionSwitchPresenter presenter, boolean isOpen) {
    this.presenter = presenter;
    this.isOpen = isOpen;
  }

  @Override
  public boolean isShowLoading() {
    return false;
  }

  @Override
  public boolean success(HttpMapiResponse<UpdatePositionSwitchResponse> response) {
    if (response != null) {
      if (isOpen) {
        presenter.isPositionSwitchOn = true;
        LogUtils.logDebug("司机位置推送已经打开");
      } else {
        presenter.isPositionSwitchOn = false;
        LogUtils.logDebug("司机位置推送已经关闭");
      }
    }
    return false;
  }

  @Override
  public boolean failure(boolean networkError, Object error) {
    return false;
  }
}

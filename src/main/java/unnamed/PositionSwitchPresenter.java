/*
 * Turns the server's driver position push on or off for the current order. Enable and disable send
 * a request only when an order id is stored and isPositionSwitchOn differs from the wanted state.
 * PositionSwitchCallback updates that flag only once an answer arrives, so calls made before then
 * can send duplicate requests.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.mapi.positionswitch.UpdatePositionSwitchRequest;

/**
 * 派单界面司机位置开关处理
 */
public final class PositionSwitchPresenter<V extends PositionSwitchView>
    extends BasePresenter<V> {
  public boolean positionSwitchEnabled = true;
  boolean isPositionSwitchOn;
  DispatchFragement dispatchFragment;
  public BroadcastReceiver positionReceiver = new RollOrderReceiver(this);

  BaseActivity activity;

  public PositionSwitchPresenter(DispatchFragement dispatchFragment) {
    super(dispatchFragment.getActivity());
    this.dispatchFragment = dispatchFragment;
    this.activity = (BaseActivity) dispatchFragment.getActivity();
  }

  public final void enablePositionSwitch() {
    if (!TextUtils.isEmpty(OrderSession.orderId)) {
      if (!isPositionSwitchOn) {
        // Turning push on also stops the roll-order countdown of the dispatch presenter.
        dispatchFragment.getDispatchPresenter().cancelRollOrderCountdown();
        updatePositionSwitch(OrderSession.orderId, true);
      }
    }
  }

  public final void disablePositionSwitch() {
    if (!TextUtils.isEmpty(OrderSession.orderId)) {
      if (isPositionSwitchOn) {
        updatePositionSwitch(OrderSession.orderId, false);
      }
    }
  }

  private void updatePositionSwitch(String orderid, boolean enabled) {
    UpdatePositionSwitchRequest request = new UpdatePositionSwitchRequest();
    request.setOrderid(orderid);
    String isOpen;
    // The server flag is sent as the string "1" for on and "0" for off.
    if (enabled) {
      isOpen = "1";
    } else {
      isOpen = "0";
    }
    request.setIsOpen(isOpen);
    MapiRequestDispatcher.send(mContext, request, new PositionSwitchCallback(this, enabled));
  }
}

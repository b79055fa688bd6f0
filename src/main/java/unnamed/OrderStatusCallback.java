/*
 * Receives the roll order loaded by queryRollOrder and, while the view is attached, hides loading
 * and hands control to dispatchByAllotResult.
 */
package unnamed;

import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * 查询正在执行订单的回调
 */
final class OrderStatusCallback implements RollOrderLoadListener {
  final CarDispatchPresenter presenter;

  OrderStatusCallback(CarDispatchPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onRollOrderLoaded(RollOrderModel model) {
    if (!presenter.isViewAttached()) {
      return;
    }
    ((DispatchContext) presenter.getView()).hideLoading();
    // After an allot timeout, the model is rewritten to allotResult 0 before dispatching. Its text
    // is the create response's orderFlagDesc, or the no-car string when that response or text is
    // missing or empty.
    if (presenter.isAllotTimeout) {
      model.allotDesc = presenter.dispatchFragment.createOrderResponse == null ||
          TextUtils.isEmpty(presenter.dispatchFragment.createOrderResponse.orderFlagDesc) ?
          presenter.activity.getString(R.string.roll_no_car) :
          presenter.dispatchFragment.createOrderResponse.orderFlagDesc;
      model.allotResult = 0; // 无车
      LogUtils.logInfo("rollOrder.allotResult = 0;");
    }
    if (model != null) {
      presenter.dispatchByAllotResult();
    }
  }
}

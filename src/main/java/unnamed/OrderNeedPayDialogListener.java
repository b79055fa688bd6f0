/*
 * Handles the need-pay dialog's buttons. The left button only closes ruleDialog. The right one
 * closes it, resets the city state and pops the fragment when a fragment view is attached, then
 * opens the trip list that matches the response's forward type.
 */
package unnamed;

import android.content.Intent;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.trip.activity.PartyTripListActivity;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.order.fragment.CreateOrderFragment;
import com.lorvalix.order.mapi.needpay.NeedPayResponse;

final class OrderNeedPayDialogListener extends DialogCallback {
final OrderNeedPayCallback callback;
final NeedPayResponse response;

OrderNeedPayDialogListener(OrderNeedPayCallback callback, NeedPayResponse response) {
    this.callback = callback;
    this.response = response;
}

@Override
public final void onRightButtonClick(int tag) {
    callback.owner.ruleDialog.dismiss();
    // 去支付，页面跳转
    if (callback.owner.isViewAttached() && callback.owner.getView() instanceof BaseFragment) {
        ((CreateOrderFragment) callback.owner.getView()).resetCityState();
        ((CreateOrderFragment) callback.owner.getView()).popSelf();
    }

    // An unrecognised forward type opens nothing, even though the dialog is already closed and the
    // fragment may already be popped.
    if (response.getForwardType() == NeedPayResponse.FORWARD_TO_NORMAL_TRIPLIST) {//立即叫车单
        Intent intent = new Intent(callback.owner.mContext, TripListActivity.class);
        callback.owner.mContext.startActivity(intent);
    } else if (response.getForwardType() == NeedPayResponse.FORWARD_TO_PATRY_TRIPLIST) {//活动单的行程单列表
        Intent intent = new Intent(callback.owner.mContext, PartyTripListActivity.class);
        callback.owner.mContext.startActivity(intent);
    }
}

@Override
public final void onLeftButtonClick(int tag) {
    callback.owner.ruleDialog.dismiss();
}
}

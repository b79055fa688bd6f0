/*
 * Implements CardOperator by passing each card request to the DispatchFragement or its presenter.
 * Refreshes go to queryRollOrder, a recommit goes to createOrder, marker and route changes go to
 * the fragment's map helpers, and the countdown is the presenter's rollOrderTimer. Its only state
 * of its own is the traffic flag.
 */
package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;
import com.lorvalix.rollorder.dialog.DispatchDialogDto;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * The dispatch card's hold on its page: every card action acts on the dispatch page's map and
 * presenter.
 */
public final class DispatchCardListener implements CardOperator {
    final DispatchFragement fragment;
    private boolean trafficEnabled;

    public DispatchCardListener(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void refreshOrder() {
        // refresh and updateEndPoint also come through here, so each of them starts a new
        // roll-order query.
        fragment.getDispatchPresenter().queryRollOrder();
    }

    @Override
    public final void refresh() {
        refreshOrder();
    }

    @Override
    public final void updateViewState(boolean showDriver, boolean showPickup, boolean showDropOff, boolean showRoute) {
        // The flags are applied as coded: showDriver sets the start marker, showPickup sets
        // endMarker, and showDropOff goes to setPickupMarkerVisible.
        fragment.setStartMarkerVisible(showDriver);
        if (fragment.endMarker != null) {
            fragment.endMarker.setVisible(showPickup);
        }
        fragment.setPickupMarkerVisible(showDropOff);
        // A true showRoute leaves the current route as it is, because nothing here draws one.
        if (!showRoute) {
            fragment.removeRouteOverlay();
        }
    }

    @Override
    public final void returnToConfig() {
        fragment.removeStartMarker();
        fragment.removeRouteOverlay();
        // The start marker and the route are removed in any case, and the camera moves only if the
        // presenter has a pickup point.
        CarInfo pickup = fragment.getDispatchPresenter().pickupLatLng;
        if (pickup != null) {
            fragment.moveCameraTo(pickup);
        }
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) {
        // The flag is stored first, so isTrafficEnabled reports the requested value even when
        // getMap() is null and nothing is applied yet.
        trafficEnabled = enabled;
        if (fragment.getMap() != null) {
            fragment.getMap().setTrafficEnabled(enabled);
        }
    }

    @Override
    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * The drop-off marker follows the new end point.
     */
    @Override
    public final void updateEndPoint(CarInfo endPoint) {
        // markerLatLng is updated even to null, while the marker moves only when both the marker
        // and the point exist.
        fragment.markerLatLng = endPoint;
        if (fragment.pickupMarker != null && endPoint != null) {
            fragment.pickupMarker.setPosition(endPoint);
        }
        refreshOrder();
    }

    @Override
    public final void recommitOrder() {
        fragment.getDispatchPresenter().createOrder();
    }

    /**
     * Opens the checkout for what is left to pay; the card reloads the order when it returns.
     */
    @Override
    public final void goRecharge() {
        // Needs an attached activity and a current order id, otherwise nothing opens.
        if (fragment.getActivity() == null || TextUtils.isEmpty(OrderSession.orderId)) {
            return;
        }
        RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
        Intent intent = new Intent(fragment.getActivity(), CheckoutActivity.class);
        intent.putExtra("orderId", OrderSession.orderId);
        intent.putExtra("payMode", rollOrder.payMode);
        intent.putExtra("companyId", rollOrder.companyId);
        // The "time" extra is added only when remainSec is non-empty, and its text must parse as
        // an int.
        if (!TextUtils.isEmpty(rollOrder.remainSec)) {
            intent.putExtra("time", Integer.parseInt(rollOrder.remainSec));
        }
        // Started from cardFragment with request code 10019, so the result is delivered to the
        // card fragment, not to the dispatch page.
        fragment.cardFragment.startActivityForResult(intent, 10019);
    }

    @Override
    public final void showMessage(String message, String buttonText) {
        // buttonText is not used; the message is shown only as a toast.
        fragment.showToast(message);
    }

    @Override
    public final void showDialog(DispatchDialogDto dialog, boolean showEndPoint) {
        // The DTO and the activity must be set before show(), which reads both.
        DispatchFragement.getPopupHelperOf(fragment).dispatchDialogDto = dialog;
        DispatchFragement.getPopupHelperOf(fragment).context = fragment.getActivity();
        fragment.setPickupMarkerVisible(showEndPoint);
        DispatchFragement.getPopupHelperOf(fragment).show();
    }

    @Override
    public final CountDownTimer getCountdownTimer() {
        // The card and the presenter share this timer instance.
        return fragment.getDispatchPresenter().rollOrderTimer;
    }
}

/*
 * The view contract that the dispatch states drive. Each handler gets a DispatchContext and calls
 * its map, marker, panel and dialog methods. It reaches the card and driver fragments and the
 * dispatch and position-switch presenters through the getters. In every shown handler,
 * updateOrderState is called before hideRollOrderPanel.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.fragement.DispatchDriverFragement;
import com.lorvalix.rollorder.model.DispatchNearByCarList;

public interface DispatchContext<P> extends MvpView {

    void setRefreshEnabled(boolean refreshEnabled);

    void setBottomPanelVisible(boolean bottomPanelVisible);

    /**
     * AllotSuccessHandler passes null when neither driver nor start coordinates exist, so
     * implementations of this and of showEndMarker can receive null.
     */
    void moveCameraTo(CarInfo carInfo);

    void showConfirmDialog(Context context, String title, Boolean showTitle, String msg, Boolean showMsgTwo, String cancelText, String rightText, boolean showCancel);

    void showNearbyCars(DispatchNearByCarList nearByCarList);

    void setChatEnabled(boolean chatEnabled);

    void setInfoPanelVisible(boolean showInfoPanel);

    void showDriverLocation(CarInfo carInfo);

    void setOrderId(String orderId);

    String getOrderId();

    void updateOrderState();

    void hideRollOrderPanel();

    void showCancelDialog();

    void showPriceDialog();

    void showPayDialog();

    void showPickupMarker(CarInfo carInfo);

    void showStartMarker(CarInfo carInfo);

    void showEndMarker(CarInfo carInfo);

    void showToast(String msg);

    /**
     * Handlers read and write the presenter's isRequesting flag and dispatchFragment field
     * directly, and start and cancel its timers through it.
     */
    CarDispatchPresenter getDispatchPresenter();

    /**
     * Handlers check positionSwitchEnabled before calling enable or disable on it.
     */
    PositionSwitchPresenter getPositionSwitchPresenter();

    DispatchDriverFragement getDriverFragment();

    /**
     * Handlers reach its refreshHandler field directly and send it message 0.
     */
    DispatchCardFragement getCardFragment();

    void showCommentDialog();

    TextView getOrderTypeView();

    boolean isPickupEnabled();

    boolean isPayEnabled();

    void showWaitingDriver();

    void showCountdown();

    void showDispatchFailed();

    void refreshRollOrder();

    void showTaxiPanel();

    /**
     * Called to leave early, as when an order has no driver, and at the end of
     * ClosedAllotHandler's refresh just before refreshRollOrder.
     */
    void exitRollOrder();

    void showPaySuccess();

    /**
     * The page's own map and title parts, used by the states that share its presenter.
     */
    void scheduleRefresh();

    void stopPickupPulse();

    void showDispatchCircle(CarInfo center);

    void setStartMarkerVisible(boolean visible);

    void setPickupMarkerVisible(boolean visible);

    void removeStartMarker();

    void removeLocationMarker();

    void removeRouteOverlay();

    void clearCarMarkers();

    void fitCarMarkers();

    void setSelectedLatLng(CarInfo selectedLatLng);

    void onTrafficReady();

    boolean isFromMainMap();

    /**
     * True when the page was opened with the order form's data (it came from the wait-result flow).
     */
    boolean hasOrderData();

    void initOrder();

    void enableRecommit();

    void openTripDetail();

    void closeFragment(String tag);

    void finishFlow();

    void showLoading(boolean show);

    void hideLoading();

    void setHeaderVisible(boolean visible);

    void setPayVisible(boolean visible);

    void hideTopBar();

    void resetPriceView();

    void showRefreshTip();

    void updatePartyState(boolean partyPayPending);

    void trackEvent(String event);
}

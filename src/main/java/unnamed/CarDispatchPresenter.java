/*
 * Drives the dispatch screen by creating the order, polling its state, entering a state handler
 * chosen by the order's allotResult, and starting or stopping its timers. createOrder sends the
 * request with a token header, and DispatchCreateOrderCallback stores the new order id in
 * OrderSession. queryRollOrder then loads the roll order, and OrderStatusCallback calls
 * dispatchByAllotResult. Cancelling runs from requestCancelFee through CancelFeeCallback and its
 * dialog listeners to requestCancelOperator and DispatchCancelOrderCallback. These callbacks read
 * and write this presenter's fields directly.
 */
package unnamed;

import android.text.TextUtils;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.fragement.DispatchFragement;
import com.lorvalix.rollorder.mapi.cancel.CancelFeeRequest;
import com.lorvalix.rollorder.mapi.cancel.CancelOperaterRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.model.DispatchNearByCarList;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * 派单界面逻辑
 */
public final class CarDispatchPresenter<V extends DispatchContext> extends BasePresenter<V> {
  /**
   * Filled by DispatchNearCarCallback with the latest nearby-car result.
   */
  public DispatchNearByCarList nearByCarList;
  public RouteDistanceCalculator distanceCalculator;
  /**
   * Holds one lazily built instance per state handler, and is cleared on construction and before
   * each createOrder.
   */
  RollOrderStatusCache rollOrderStatusCache;
  public DispatchFragement dispatchFragment;
  BaseActivity activity;
  public RollOrderTimers.PayTimer rollOrderTimer;
  public RollOrderTimers.DispatchTimer remainTimer;
  public RollOrderTimers.RollOrderTimer rollOrderCountDown;
  /**
   * Header value sent with each createOrder, kept across retries until needsNewToken asks for a
   * fresh one.
   */
  private String asyncToken = "";
  /**
   * When set, OrderStatusCallback rewrites the loaded order to allotResult 0 and a no-car
   * description before dispatching.
   */
  public boolean isAllotTimeout = false;
  public boolean isCancelRequested = false;
  public boolean isPaused = false;
  public CarInfo pickupLatLng;
  public RollOrderTimers.FlagTimer dispatchTimer;
  /**
   * When true, the next createOrder builds a new token. DispatchCreateOrderCallback sets this flag after
   * each result.
   */
  Boolean needsNewToken = Boolean.valueOf(true);
  public boolean isRequesting;
  /**
   * The map centre the page opened at: the pickup when it was passed in, otherwise a default.
   */
  public CarInfo centerLatLng;
  /**
   * One-shot flag of the in-service state: the car is moved to the pickup once, then it is cleared.
   */
  public boolean initialized = true;

  /**
   * The fragment's activity is the context and is cast to BaseActivity, so it must be one.
   */
  public CarDispatchPresenter(DispatchFragement dispatchFragment) {
    super(dispatchFragment.getActivity());
    this.dispatchFragment = dispatchFragment;
    this.activity = (BaseActivity) dispatchFragment.getActivity();
    this.distanceCalculator = new RouteDistanceCalculator();
    if (rollOrderStatusCache == null) {
      rollOrderStatusCache = new RollOrderStatusCache();
    }
    rollOrderStatusCache.clear();
  }

  /**
   * Synchronized on the presenter, and does nothing until a successful create has stored an order
   * id.
   */
  public final synchronized void queryRollOrder() {
    if (!TextUtils.isEmpty(OrderSession.orderId)) {
      RollOrderManager.getInstance()
          .requestRollOrder(OrderSession.orderId, mContext, new OrderStatusCallback(this));
    }
  }

  public final void dispatchByAllotResult() {
    LogUtils.logInfo("refreshOrderStatus");
    DispatchCardFragement fragement = null;
    DispatchFragement dispatch = null;
    // Nothing happens without a loaded roll order. Each case enters a handler kept in the cache
    // and builds it on first use, so repeated refreshes reuse one instance per state.
    if (RollOrderManager.getInstance().rollOrder != null) {
      RollOrderStatusCache statusCache = rollOrderStatusCache;

      int allotResult = RollOrderManager.getInstance().rollOrder.allotResult;
      DispatchContext dispatchContext = (DispatchContext) getView();
      if (dispatchContext != null) {
        fragement = dispatchContext.getCardFragment();
        dispatch = dispatchContext.getDispatchPresenter().dispatchFragment;
        // If the card or dispatch fragment is missing, no state is entered, but the party check
        // below still runs.
        if (fragement != null && dispatch != null) {
          switch (allotResult) {
            case -1:
              if (statusCache.inServiceState == null) {
                statusCache.inServiceState = new InServiceState();
              }
              statusCache.inServiceState.enter(dispatchContext);
              break;
            case 0:
              if (statusCache.createFailState == null) {
                statusCache.createFailState = new CreateFailState();
              }
              statusCache.createFailState.enter(dispatchContext);
              break;
            case 1:
              if (statusCache.allotSuccessHandler == null) {
                statusCache.allotSuccessHandler = new AllotSuccessHandler();
              }
              statusCache.allotSuccessHandler.enter(dispatchContext);
              break;
            case 2:
              if (statusCache.dispatchingState == null) {
                statusCache.dispatchingState = new DispatchingState();
              }
              statusCache.dispatchingState.enter(dispatchContext);
              break;
            case 3:
              if (statusCache.driverOnWayState == null) {
                statusCache.driverOnWayState = new DriverOnWayState();
              }
              statusCache.driverOnWayState.enter(dispatchContext);
              break;
            case 4:
              if (statusCache.dispatchState == null) {
                statusCache.dispatchState = new DispatchState();
              }
              statusCache.dispatchState.enter(dispatchContext);
              break;
            case 5:
              if (statusCache.cancelledAllotHandler == null) {
                statusCache.cancelledAllotHandler = new CancelledAllotHandler();
              }
              statusCache.cancelledAllotHandler.enter(dispatchContext);
              break;
            case 6:
              if (statusCache.expiredAllotHandler == null) {
                statusCache.expiredAllotHandler = new ExpiredAllotHandler();
              }
              statusCache.expiredAllotHandler.enter(dispatchContext);
              break;
            case 7:
              if (statusCache.closedAllotHandler == null) {
                statusCache.closedAllotHandler = new ClosedAllotHandler();
              }
              statusCache.closedAllotHandler.enter(dispatchContext);
              break;
            case 10:
              if (statusCache.partyAllotHandler == null) {
                statusCache.partyAllotHandler = new PartyAllotHandler();
              }
              statusCache.partyAllotHandler.enter(dispatchContext);
              break;
            case 11:
              if (statusCache.finishedAllotHandler == null) {
                statusCache.finishedAllotHandler = new FinishedAllotHandler();
              }
              statusCache.finishedAllotHandler.enter(dispatchContext);
              break;
            // Values 8 and 9, and any value not listed, enter no state.
            case 8:
            case 9:
            default:
              break;
          }
        }
      }

      RollOrderModel rollOrder = RollOrderManager.getInstance().rollOrder;
      boolean isPartyPayPending = false;

      if (rollOrder != null) {
        boolean partyOrder = rollOrder.isParty;
        boolean partyPayState = rollOrder.partyPayType == 2;
        boolean isPassengers = rollOrder.isPassenger;
        // For example, isParty true, partyPayType 2 and isPassenger false make the view show the
        // party state. A partyPayType of 1 or a passenger skips the update. This method never sets
        // the party state back to false.
        if (partyOrder && partyPayState && !isPassengers) {
          isPartyPayPending = true;
        }

        if (isPartyPayPending && this.isViewAttached()) {
          ((DispatchContext) this.getView()).updatePartyState(true);
        }
      }

    }
  }

  /**
   * Asks what the cancellation would cost, and CancelFeeCallback picks the dialog or page from the
   * answer and openCancelPage.
   */
  public final void requestCancelFee(boolean openCancelPage) {
    CancelFeeRequest request = new CancelFeeRequest();
    request.setOrderId(((DispatchContext)this.getView()).getOrderId());
    MapiRequestDispatcher.send(this.mContext, request, new CancelFeeCallback(this, openCancelPage));
  }

  /**
   * Cancels with an empty reason text and reason id, and DispatchCancelOrderCallback finishes the
   * flow on success.
   */
  public final void requestCancelOperator() {
    CancelOperaterRequest request = new CancelOperaterRequest();
    request.setOrderId(((DispatchContext)this.getView()).getOrderId());
    request.setDesc("");
    request.setDescId("");
    MapiRequestDispatcher.send(this.mContext, request, new DispatchCancelOrderCallback(this));
  }

  public final void createOrder() {
    String message;
    // With the view attached and no network, loading is hidden and a toast replaces the request.
    // With a detached view, the request is sent whatever the network state.
    if (this.isViewAttached() && !AppUtils.isNetworkAvailable(this.mContext)) {
      ((DispatchContext) this.getView()).hideLoading();
      message = this.mContext.getString(R.string.network_exception_note);
      ((DispatchContext) this.getView()).showToast(message);
    } else {
      // Each attempt starts from cleared flags and an empty state cache, so timeout or cancel
      // state from an earlier order does not carry over.
      this.isAllotTimeout = false;
      this.isCancelRequested = false;
      this.rollOrderStatusCache.clear();

      // Cleared before the request. DispatchCreateOrderCallback sets it again only on success, so
      // queryRollOrder and the position switch do nothing until then.
      OrderSession.orderId = "";
      // A token is signed from the current time and the order data only when the flag asks for
      // one. A 408 failure leaves the flag false, so the retry reuses the same token.
      if (this.needsNewToken.booleanValue()) {
        long currentTimeMillis = System.currentTimeMillis();
        new OrderSignature();
        this.asyncToken = OrderSignature.buildSignature(currentTimeMillis, this.dispatchFragment.createOrderData);
        this.needsNewToken = false;
      }

      CreateOrderRequest request = new CreateOrderRequest(this.dispatchFragment.createOrderData, this.mContext);
      request.setHeader("carAsyncToken", this.asyncToken);
      request.monitorCreateOrderParams(this.mContext);
      MapiRequestDispatcher.send(this.mContext, request, new DispatchCreateOrderCallback(this));
    }
  }

  public final void startRollOrderCountdown() {
    // Starts only for orderFlag 1 and only if no countdown exists, so it runs once until
    // cancelRollOrderCountdown clears it.
    if (RollOrderManager.getInstance().rollOrder.orderFlag == 1 && this.rollOrderCountDown == null) {
      LogUtils.logDebug("orderFlag == " + RollOrderManager.getInstance().rollOrder.orderFlag + "   rot == " + this.rollOrderCountDown);
      int interval = RefreshConfig.RefreshConfigHolder.getInstance().getPriority();
      // The interval is in seconds, and 0 falls back to 120, so the timer gets 120000 ms.
      if (interval == 0) {
        LogUtils.logDebug("rollOrderZero ==interval " + interval + "ROLL_ORDER_TIME3600");
        interval = 120;
      }
      this.rollOrderCountDown = new RollOrderTimers.RollOrderTimer(this.dispatchFragment, interval * 1000);
      this.rollOrderCountDown.start();
    }
  }

  public final void startRollOrderTimer() {
    if (this.rollOrderTimer == null) {
      // remainSec is a string of seconds parsed to long. For example, "45" gives a 45000 ms pay
      // timer, created once until cancelRollOrderTimer clears it.
      this.rollOrderTimer = new RollOrderTimers.PayTimer(this.dispatchFragment, 1000L * Long.parseLong(RollOrderManager.getInstance().rollOrder.remainSec));
      this.rollOrderTimer.start();
    }
  }

  public final void cancelRemainTimer() {
    if (this.remainTimer != null) {
      this.remainTimer.cancel();
      this.remainTimer = null;
    }
  }

  /**
   * Nulling the field lets startRollOrderCountdown build a new countdown later.
   * PositionSwitchPresenter also calls this when turning push on.
   */
  public final void cancelRollOrderCountdown() {
    if (this.rollOrderCountDown != null) {
      LogUtils.logInfo("cancelRollOrderDownTimer call");
      this.rollOrderCountDown.cancel();
      this.rollOrderCountDown = null;
    }
  }

  public final void cancelDispatchTimer() {
    if (this.dispatchTimer != null) {
      this.dispatchTimer.cancel();
      this.dispatchTimer = null;
    }
  }

  /**
   * Keeps the order polled and redraws the card from the current roll order.
   */
  public final void refreshOrder() {
    startRollOrderCountdown();
    // The redraw is posted as message 0 to the card's handler, so it runs later on that handler's
    // thread.
    if (this.dispatchFragment.cardFragment != null) {
      this.dispatchFragment.cardFragment.refreshHandler.sendEmptyMessage(0);
    }
  }

  public final void cancelRollOrderTimer() {
    if (this.rollOrderTimer != null) {
      this.rollOrderTimer.cancel();
      this.rollOrderTimer = null;
    }
  }
}

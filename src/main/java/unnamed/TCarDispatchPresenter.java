package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.cytavia.rollorder.activity.TCarCanelOrderActivity;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.order.mapi.nearcar.NearTcarHttpRequest;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.cytavia.trip.activity.TCarTripDetailActivity;
import com.lorvalix.base.activity.BaseActivity;

import de.greenrobot.event.EventBus;

public final class TCarDispatchPresenter<V extends DispatchView> extends BasePresenter<V> {
	/**
	 * orderId and hint start as empty strings rather than null.
	 */
	public String orderId = "";
	public boolean autoRefresh = true;
	public CarInfo selectedCar;
	public boolean tripVisible;
	Boolean enabled = true;
	private TCarRollOrderTimers.RollOrderTimer rollOrderTimer;
	private String hint = "";
	public BaseActivity activity;
	public TCarDispatchFragement fragment;
	public TCarNearCarResponse nearCarResponse;
	public TCarRollOrderTimers.CardCountdownTimer cardTimer;
	private RollOrderListenerHolder listeners;
	public CreateTOrderRequest createOrderRequest;
	/**
	 * The pickup the map centres on; usingDefaultLocation tells it was not passed in.
	 */
	public CarInfo upLatLng;
	public boolean usingDefaultLocation;
	/**
	 * Whether the map shows traffic, as the card's traffic button last set it.
	 */
	public boolean trafficEnabled;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDMw");
	}

	public TCarDispatchPresenter(TCarDispatchFragement fragment) {
		// getContext is read before any field is set, and it returns null if the fragment is not
		// attached.
		super(fragment.getActivity());
		this.fragment = fragment;
		// Throws ClassCastException if the host activity is not a BaseActivity.
		this.activity = ((BaseActivity) fragment.getActivity());
	}

	/**
	 * Makes the response the current taxi order and redraws the card and the driver from it. The
	 * countdown runs while it is dispatched; once a driver holds it, his position is pushed. A
	 * finished trip goes on to its detail (confirmRollOrder).
	 */
	public final void bindRollOrder(TCarRollOrderResponse rollOrder) {
		if (rollOrder == null) {
			return;
		}
		TCarRollOrderManager.getInstance().rollOrder = rollOrder;
		if (rollOrder.allotResult == 2) {
			startCountdown();
		} else {
			stopCountdown();
		}
		if (isViewAttached()) {
			DispatchView view = getView();
			if (rollOrder.driverInfo != null && !TextUtils.isEmpty(rollOrder.driverInfo.driverName)) {
				view.getBasePresenter().onShow();
			}
			if (view.getCardFragment() != null && view.getCardFragment().isAdded()) {
				view.getCardFragment().refreshCardInfo();
			}
			if (view.getDriverFragment() != null && view.getDriverFragment().isAdded()) {
				view.getDriverFragment().refresh();
			}
		}
		if (rollOrder.allotResult == 11 && this.activity != null && !this.activity.isFinishing()) {
			confirmRollOrder();
		}
	}

	/**
	 * Opens the cancel page of this order, where the reason is given.
	 */
	public final void cancelRollOrder() {
		if (TextUtils.isEmpty(this.orderId) || this.activity == null) {
			return;
		}
		Intent intent = new Intent(this.activity, TCarCanelOrderActivity.class);
		intent.putExtra("orderId", this.orderId);
		intent.putExtra("orderStatus", TCarRollOrderManager.getInstance().rollOrder.allotResult);
		this.activity.startActivity(intent);
	}

	/**
	 * The trip is over: its detail opens, as from the dispatch page, and the dispatch page closes
	 * (RollOrderEvent).
	 */
	public final void confirmRollOrder() {
		if (TextUtils.isEmpty(this.orderId) || this.activity == null) {
			return;
		}
		Intent intent = new Intent(this.activity, TCarTripDetailActivity.class);
		intent.putExtra("orderId", this.orderId);
		intent.putExtra("comeFrom", "dispatch");
		this.activity.startActivity(intent);
		EventBus.getDefault().post(new RollOrderEvent());
	}

	/**
	 * Redraws the card from the current taxi order; the card's countdown calls it every second.
	 */
	public final void refreshOrder() {
		if (this.fragment.cardFragment != null && this.fragment.cardFragment.isAdded()) {
			this.fragment.cardFragment.refreshCardInfo();
		}
	}

	/**
	 * Asks for the free taxis around the pickup; TCarNearCarCallback draws them.
	 */
	public final void requestNearCars() {
		NearTcarHttpRequest request = new NearTcarHttpRequest();
		request.setCityId(this.fragment.cityInfo == null ? null : this.fragment.cityInfo.cityId);
		request.setLat(String.valueOf(this.upLatLng.latitude));
		request.setLon(String.valueOf(this.upLatLng.longitude));
		MapiRequestDispatcher.send(this.mContext, request, new TCarNearCarCallback(this));
	}

	/**
	 * Asks the server for the order's state; the answer comes back through bindRollOrder.
	 */
	public final void requestRollOrder() {
		if (!TextUtils.isEmpty(this.orderId)) {
			TCarRollOrderManager.getInstance().requestRollOrder(this.orderId, this.mContext, new PresenterRollOrderListener(this));
		}
	}

	private void updateTripVisibility(boolean visible) {
	}

	/**
	 * While dispatching: the card counts down the seconds the server gives, and the order's state is
	 * asked for again every interval (the configured one, else 120 s). stopCountdown ends both.
	 */
	public final void startCountdown() {
		Integer seconds = TCarRollOrderManager.getInstance().rollOrder.countDownSec;
		if (this.cardTimer == null && seconds != null && seconds > 0) {
			this.cardTimer = new TCarRollOrderTimers.CardCountdownTimer(this.fragment, seconds * 1000L);
			this.cardTimer.start();
		}
		if (this.rollOrderTimer == null) {
			int interval = RefreshConfig.RefreshConfigHolder.getInstance().getPriority();
			this.rollOrderTimer = new TCarRollOrderTimers.RollOrderTimer(this.fragment, (interval > 0 ? interval : 120) * 1000L);
			this.rollOrderTimer.start();
		}
	}

	public final void stopCountdown() {
		if (this.cardTimer != null) {
			this.cardTimer.cancel();
			this.cardTimer = null;
		}
		if (this.rollOrderTimer != null) {
			this.rollOrderTimer.cancel();
			this.rollOrderTimer = null;
		}
	}
}

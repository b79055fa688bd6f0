package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.lorvalix.base.activity.BaseActivity;

public final class DispatchPresenter3<V extends DispatchView> extends BasePresenter<V> {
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

	public DispatchPresenter3(TCarDispatchFragement paramTCarDispatchFragement) {
		// getContext is read before any field is set, and it returns null if the fragment is not
		// attached.
		super(paramTCarDispatchFragement.getActivity());
		this.fragment = paramTCarDispatchFragement;
		// Throws ClassCastException if the host activity is not a BaseActivity.
		this.activity = ((BaseActivity) paramTCarDispatchFragement.getActivity());
	}

	public final void bindRollOrder(TCarRollOrderResponse paramTCarRollOrderResponse) {
	}

	public final void cancelRollOrder() {
	}

	public final void confirmRollOrder() {
	}

	public final void refreshOrder() {
	}

	public final void requestNearCars() {
	}

	public final void requestRollOrder() {
	}

	private void updateTripVisibility(boolean paramBoolean) {
	}

	public final void startCountdown() {
	}

	public final void stopCountdown() {
	}
}

/*
 * Holds one listener field for each kind of roll-order update. The public ones are assigned
 * directly by callers, and the cancel listener is private. Nothing in this class sets any of them.
 */
package unnamed;

import com.edog.ELibrary;

public final class RollOrderListenerHolder {

	public CancelRollOrderListener getCancelListener() {
		return null;
	}

	public ResponseRollOrderListener responseListener;
	public DriverRollOrderListener driverListener;
	public TimeRollOrderListener timeListener;
	public PriceRollOrderListener priceListener;
	public ConfirmRollOrderListener confirmListener;
	public PreOrderRollOrderListener preOrderListener;
	public RouteRollOrderListener routeListener;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDEz");
	}
	public CarTypeRollOrderListener carTypeListener;
	private CancelRollOrderListener cancelListener;
}

package unnamed;

import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * The two ways to call the driver offered in the call dialog: through the secure number, which
 * hides both phones, or the driver's own number.
 */
public final class DriverCallListener {
    final CallActionHandler handler;
    final RollOrderModel rollOrder;
    final String originalPhone;

    public DriverCallListener(CallActionHandler handler, RollOrderModel rollOrder, String originalPhone) {
        this.handler = handler;
        this.rollOrder = rollOrder;
        this.originalPhone = originalPhone;
    }

    public final void callSafeNumber() {
        String safePhone = rollOrder != null && rollOrder.driverInfo != null ? rollOrder.driverInfo.driverPhone : null;
        handler.dial(safePhone);
    }

    public final void callOriginalNumber() {
        handler.dial(originalPhone);
    }

    public final void cancel() {
        handler.dismissDialog();
    }
}

package unnamed;

/**
 * Confirm dialog shown when the driver has only one number: the right button calls it.
 */
public final class CallConfirmListener extends DialogCallback {
    final CallActionHandler handler;
    final String phone;

    public CallConfirmListener(CallActionHandler handler, String phone) {
        this.handler = handler;
        this.phone = phone;
    }

    @Override
    public final void onRightButtonClick(int index) {
        handler.dial(phone);
    }
}

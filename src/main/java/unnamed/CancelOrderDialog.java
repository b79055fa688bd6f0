package unnamed;

/**
 * Cancel-order confirmation; the caller learns the user's answer through CancelResultCallback.
 */
public final class CancelOrderDialog {
    public interface CancelResultCallback {
        /** true when the user confirmed the cancellation */
        void onCancelResult(Boolean result);
    }
}

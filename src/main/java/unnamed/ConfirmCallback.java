/*
 * Two-outcome callback, with one method for cancel and one for confirm.
 */
package unnamed;

public interface ConfirmCallback {
    void onCancel();

    void onConfirm();
}

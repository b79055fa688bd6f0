/*
 * Empty hooks that a CountdownDialog calls; subclasses override only the events they need.
 */
package unnamed;

public class CountdownCallback {
    public void onConfirm() {
    }

    public void onDismiss() {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }
}

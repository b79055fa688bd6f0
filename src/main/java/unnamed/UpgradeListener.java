/*
 * Three callbacks for an upgrade prompt's outcomes: confirm, later and dismiss.
 */
package unnamed;

public interface UpgradeListener {

    void onConfirm();

    void onLater();

    void onDismiss();

}

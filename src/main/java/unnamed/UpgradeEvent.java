package unnamed;

/**
 * Posted when the upgrade dialog is done.
 */
public class UpgradeEvent {
    public boolean finished;
}

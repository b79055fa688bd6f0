package unnamed;

/**
 * Abstract base for UpgradeListener implementations such as UpgradeListenerAdapter.
 */
public abstract class UpgradeListener2
        implements UpgradeListener {
}

package unnamed;

/**
 * Abstract base for UpgradeListener implementations such as UpgradeListenerAdapter.
 */
public abstract class BaseUpgradeListener
        implements UpgradeListener {
}

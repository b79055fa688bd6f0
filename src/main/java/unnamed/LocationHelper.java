package unnamed;

/**
 * Location helper of the home location presenter.
 */
public final class LocationHelper {
}

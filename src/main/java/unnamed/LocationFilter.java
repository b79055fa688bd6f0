package unnamed;

/**
 * Location filter state of the home map's location presenter.
 */
public final class LocationFilter {
}

package unnamed;

/**
 * Marker for the cross-module message bus; BusManagerImpl is its one implementation.
 */
public interface BusManager {
}

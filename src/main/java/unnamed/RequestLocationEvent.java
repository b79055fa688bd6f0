package unnamed;

/**
 * Asks the home map for a new location fix.
 */
public class RequestLocationEvent {
}

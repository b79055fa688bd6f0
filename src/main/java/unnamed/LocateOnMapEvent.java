package unnamed;

/**
 * Asks the home map to locate the user again and move there.
 */
public class LocateOnMapEvent {
}

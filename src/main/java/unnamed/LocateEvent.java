package unnamed;

/**
 * Asks the current page to locate the user again.
 */
public class LocateEvent {
}

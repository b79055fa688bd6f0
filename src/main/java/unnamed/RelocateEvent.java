package unnamed;

/**
 * Asks the home map to locate the user again.
 */
public class RelocateEvent {
}

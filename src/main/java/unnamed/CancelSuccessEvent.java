package unnamed;

/**
 * Posted after an order was cancelled; the dispatch screens close on it.
 */
public class CancelSuccessEvent {
}

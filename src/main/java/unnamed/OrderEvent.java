package unnamed;

/**
 * Posted when an order changed state.
 */
public class OrderEvent {
}

package unnamed;

/**
 * Posted after a payment finished; the pay method page reloads on it.
 */
public class PayResultEvent {
}

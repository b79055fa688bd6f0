package unnamed;

/**
 * Posted after the net manager host was switched; the push service reconnects to it.
 */
public class UrlChangeEvent {
}

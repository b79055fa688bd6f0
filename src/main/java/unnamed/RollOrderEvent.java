package unnamed;

/**
 * Posted when the current order moved on; the taxi dispatch screen closes on it.
 */
public class RollOrderEvent {
}

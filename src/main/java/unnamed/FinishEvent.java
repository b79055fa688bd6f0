package unnamed;

/**
 * Posted when the taxi dispatch screen should finish.
 */
public class FinishEvent {
}

package unnamed;

/**
 * Posted when the taxi order page is closed.
 */
public class CloseTaxiEvent {
}

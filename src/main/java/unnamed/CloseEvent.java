package unnamed;

/**
 * Posted to close the pay and checkout screens; every subscriber finishes itself.
 */
public class CloseEvent {
}

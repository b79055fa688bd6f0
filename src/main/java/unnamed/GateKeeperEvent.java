package unnamed;

/**
 * Posted after the push host was switched by the DNS check.
 */
public class GateKeeperEvent {
}

package unnamed;

/**
 * Asks the recharge layout to refresh its buttons.
 */
public class RefreshEvent {
}

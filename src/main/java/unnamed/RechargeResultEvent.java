package unnamed;

/**
 * The outcome of a recharge, matched by type against the page that started it.
 */
public class RechargeResultEvent {
    public boolean success;
    public int rechargeType;
}

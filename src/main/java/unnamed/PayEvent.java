package unnamed;

/**
 * Names of the pay panel's tracking events.
 */
public final class PayEvent {
    public static final PayEvent instance = new PayEvent();

    /** Logged when a card application is submitted and being processed. */
    public final String processing = "pay_processing";
    /** Logged when a pay button is clicked. */
    public final String clickEvent = "pay_click";

    private PayEvent() {
    }
}

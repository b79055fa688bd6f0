package unnamed;

/**
 * Whether the phone number typed for a recharge for someone else is valid.
 */
public class ValidChangedEvent {
    public final boolean valid;

    public ValidChangedEvent(boolean valid) {
        this.valid = valid;
    }
}

package unnamed;

/**
 * Asks the upload scheduler to re-arm its delayed upload message.
 */
public class DelayHandlerEvent {
}

package unnamed;

/**
 * Posted when the app (re)chooses its push channel; a running new-push service stops on it.
 */
public class PushEventMessage {
}

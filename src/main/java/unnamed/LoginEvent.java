package unnamed;

/**
 * Posted after the user logged in.
 */
public class LoginEvent {
}

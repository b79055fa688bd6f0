package unnamed;

/**
 * Marks what a JsonResult answers to: the caller that asked for the server's answer.
 */
public interface JsonCallback {
}

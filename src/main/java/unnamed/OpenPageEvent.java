package unnamed;

/**
 * Asks the app to open a page.
 */
public class OpenPageEvent {
}

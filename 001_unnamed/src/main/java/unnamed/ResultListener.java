package unnamed;

/**
 * Receives the result of a fragment or page opened for a choice.
 */
public interface ResultListener extends FragmentCallback {
}

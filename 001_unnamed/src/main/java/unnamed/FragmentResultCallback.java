package unnamed;

/**
 * Receives the result of a picker fragment opened from an invoice page.
 */
public interface FragmentResultCallback extends FragmentCallback {
}

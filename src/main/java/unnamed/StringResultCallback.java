package unnamed;

/**
 * Receives a single string result from the other side.
 */
public interface StringResultCallback {
    void onResult(String data);
}

package unnamed;

/**
 * Receives a single string result from the other side.
 */
public interface ResultCallback {
    void onResult(String data);
}

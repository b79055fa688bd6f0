/*
 * Receives one result of any type, as an untyped Object.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object data);
}

/*
 * Declares one method that receives a data string together with a ResultCallback.
 */
package unnamed;

public interface JsCallback {
    void call(String data, ResultCallback callback);
}

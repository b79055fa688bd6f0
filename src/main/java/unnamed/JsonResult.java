/*
 * Bundles a CarNode listener and a JsonCallback with a JSONObject; json stays null until setJson
 * is called.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResult {

    public CarNode listener;
    public JsonCallback callback;
    public JSONObject json;

    public JsonResult(CarNode listener, JsonCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}

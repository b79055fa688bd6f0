/*
 * Contract of each parser: take a JSON answer, and reset its state.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseParser {
    public abstract void onParser(JSONObject jSONObject);

    public abstract void reset();
}

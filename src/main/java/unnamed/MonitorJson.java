/*
 * Subclass of org.json.JSONObject that adds no members of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class MonitorJson extends JSONObject {
}

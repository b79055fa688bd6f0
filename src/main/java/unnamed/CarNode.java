/*
 * Node that ties a Route to its JSON object. The public constructor passes a byte that the private
 * one ignores. The parent starts as a weak reference to null, both flags start true, and findJson
 * and toString return null.
 */
package unnamed;

import com.edog.ELibrary;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class CarNode {
    public Route route;
    public WeakReference<ParentNode> parentRef = null;
    private JSONObject json;
    private JSONObject extraJson;
    public boolean isVisible = true;
    boolean isSelected = true;
    private long createTime;

    static {
        ELibrary.getLibrary().i1("OTMw");
    }

    public CarNode(Route route, JSONObject json) {
        this(route, json, (byte) 0);
    }

    private CarNode(Route route, JSONObject json, byte code) {
        this.route = route;
        this.json = json;
        this.extraJson = null;
        this.parentRef = new WeakReference<ParentNode>(null);
    }

    public final JSONObject findJson(String name) {
        return null;
    }

    @Override
    public final String toString() {
        return null;
    }

}

/*
 * A lazily created single instance that hands out the event-code map from the source chosen in the
 * source field. Only source 1 is handled, and it takes the map from AssetEventCodeLoader.
 */
package unnamed;

import java.util.Map;

public final class EventCodeMapProvider {
    /**
     * 源：1：打包时 asset
     */
    public int source = 1;
    // 事件与编码的映射Map
    private Map<String, String> eventCodeMap;

    private EventCodeMapProvider() {
    }

    private static EventCodeMapProvider instance = null;

    public synchronized static EventCodeMapProvider getInstance() {
        if (null == instance) {
            instance = new EventCodeMapProvider();
        }

        return instance;
    }

    public Map<String, String> getEventCodeMap() {

        // With any other source, or when the asset loader returns null, the field stays null and
        // null is returned. The loader is asked again on the next call.
        if (null == eventCodeMap) {
            if (1 == source) {
                eventCodeMap = AssetEventCodeLoader.getInstance().getEventCodeMap();
            }

        }

        return eventCodeMap;
    }

}

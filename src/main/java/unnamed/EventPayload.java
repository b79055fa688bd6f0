/*
 * Carries one event's parameters as a string map. The map is kept as the reference passed in.
 */
package unnamed;

import java.util.Map;

/**
 * 单个事件参数封装类
 */
public final class EventPayload {

    public Map<String, String> params;

    public EventPayload(Map<String, String> params) {
        this.params = params;
    }
}

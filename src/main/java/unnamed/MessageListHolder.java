/*
 * Wraps a list of string maps, kept as the reference passed in.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MessageListHolder {
    public List<Map<String, String>> list;

    public MessageListHolder(List<Map<String, String>> l) {
        list = l;
    }
}

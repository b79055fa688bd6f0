/*
 * Holds a request URL with optional params and body, and starts version at 1.
 */
package unnamed;

import java.util.HashMap;

public final class MessageHolder {
    HashMap params;
    public byte[] body;
    String url;
    int version;

    public MessageHolder(String url) {
        super();
        this.version = 1;
        this.url = url;
        this.params = null;
        this.body = null;
    }
}

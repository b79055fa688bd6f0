/*
 * Session data; RefreshConfig fills only the three search fields, from the rule's "session"
 * object.
 */
package unnamed;

public final class SessionInfo {
    public int expireSeconds;
    public String token;
    public String userId;
    public int searchTimeoutSeconds;
    public String searchTimeoutTip;
    public String broadcastDriverTip;

    public SessionInfo() {
    }
}

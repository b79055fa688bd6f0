/*
 * Hands out added nodes in turn under a lock, and returns null when the pool is empty.
 */
package unnamed;

import java.util.LinkedList;

public final class RoundRobinPool {
    private LinkedList<NodeInfo> items;
    private int currentIndex;
    private int size;

    public RoundRobinPool() {
        this.items = new LinkedList<>();
        this.currentIndex = 0;
        this.size = 0;
    }

    public synchronized void add(NodeInfo nodeInfo) {
        this.items.add(nodeInfo);
        ++this.size;
    }

    public synchronized NodeInfo next() {
        NodeInfo v0 = null;
        if(this.size != 0) {
            // The index advances before reading. With three items, successive calls return
            // positions 1, 2, 0, 1 and so on. A single item is returned on every call.
            ++this.currentIndex;
            if(this.currentIndex >= this.size) {
                this.currentIndex = 0;
            }
            v0 = this.items.get(this.currentIndex);
        }
        return v0;
    }
}

/*
 * Pools byte buffers for reuse. getBuf hands out the smallest pooled buffer that is large enough,
 * and returnBuf takes buffers back. Both methods are synchronized and keep two lists holding the
 * same buffers: bySize sorted by length for lookup, and byLastUse in return order for eviction.
 * currentSize is the sum of pooled lengths and is kept at or below sizeLimit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps returned byte buffers, up to sizeLimit bytes in all, to hand them out again.
 */
public final class ByteArrayPool {
    private static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] left, byte[] right) {
            // Lengths are never negative, so the subtraction cannot overflow.
            return left.length - right.length;
        }
    };

    private final List<byte[]> byLastUse = new LinkedList<byte[]>();
    private final List<byte[]> bySize = new ArrayList<byte[]>(64);
    private final int sizeLimit;
    private int currentSize;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /** A pooled buffer of at least len bytes, or a new one. */
    public synchronized byte[] getBuf(int len) {
        // bySize is ascending, so the first match is the smallest that fits. With 100 and 300
        // pooled, getBuf(150) returns the 300-byte buffer, longer than asked.
        for (int i = 0; i < bySize.size(); i++) {
            byte[] buf = bySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                bySize.remove(i);
                // remove(Object) compares arrays by identity, so this drops this exact buffer.
                byLastUse.remove(buf);
                return buf;
            }
        }
        return new byte[len];
    }

    public synchronized void returnBuf(byte[] buf) {
        // A buffer larger than the whole limit is dropped instead of being pooled.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        byLastUse.add(buf);
        int pos = Collections.binarySearch(bySize, buf, BY_SIZE);
        // A negative result encodes the insertion point as -pos-1, which keeps bySize sorted.
        bySize.add(pos < 0 ? -pos - 1 : pos, buf);
        currentSize += buf.length;
        // The oldest returned buffers are evicted first. With a limit of 1000, 800 pooled and 300
        // returned, the total of 1100 evicts the oldest buffers until it is at most 1000.
        while (currentSize > sizeLimit) {
            byte[] oldest = byLastUse.remove(0);
            bySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }
}

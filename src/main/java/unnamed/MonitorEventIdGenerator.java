/*
 * Issues increasing event ids as decimal strings. The counter is loaded lazily from MonitorSpCache
 * and saved there every tenth id, so after a restart numbering resumes above anything already
 * issued.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class MonitorEventIdGenerator {

    private static volatile AtomicLong currentEventId = new AtomicLong(0L);
    private static AtomicBoolean isInitLoadEventId = new AtomicBoolean(false);

    public static void init() {
        // Close to Long.MAX_VALUE, the counter starts again at zero and the cached key is reset.
        if (Long.valueOf(currentEventId()) >= 9223372036854773807L) {
            currentEventId = new AtomicLong(0);
            MonitorSpCache.resetKey("event_id_cache_key");
        }
    }

    private static synchronized String currentEventId() {
        initLoadEventId();
        return String.valueOf(currentEventId.longValue());
    }

    public synchronized static String nextEventId() {
        initLoadEventId();
        if (currentEventId.longValue() == Long.MAX_VALUE) {
            currentEventId.set(0);
        }
        // The save happens before the increment, so it stores the current value, not the id about
        // to be returned.
        if (currentEventId.longValue() % 10 == 0) {
            MonitorSpCache.saveLong("event_id_cache_key", Long.parseLong(currentEventId()));
        }
        long nextId = currentEventId.incrementAndGet();
        return String.valueOf(nextId);
    }

    private static synchronized void initLoadEventId() {
        if (!isInitLoadEventId.get()) {
            Long eventIdCache = MonitorSpCache.getLong("event_id_cache_key");
            // Adding 10 skips ids issued since the last save. For example, if 40 was saved and ids
            // up to 49 were returned, the reload starts at 50 and the next id is 51.
            currentEventId = new AtomicLong(eventIdCache + 10L);
            isInitLoadEventId.set(true);
        }
    }
}

/*
 * Reports whether lastCheckTime is non-zero and at most 10000 ms in the past. For example, 10000
 * ms ago counts as recent and 10001 ms does not.
 */
package unnamed;

public final class RecentTimeGuard {
    private static long lastCheckTime = 0L;

    public static boolean isRecent() {
        long l = System.currentTimeMillis();
        return (lastCheckTime != 0L) && (l - lastCheckTime <= 10000L);
    }
}

/*
 * A settable holder for a report level, which stays 2 unless it is changed.
 */
package unnamed;

public final class LogLevelConfig {
    /**
     * 默认上报级别
     */
    public int level = 2;
}

/*
 * Range settings read from the rule's "range" object; every field starts at 0.
 */
package unnamed;

public final class RangeConfig {
    public int count;
    public int delayMinutes;
    public int end;
    public int start;
    public int step;

    public RangeConfig() {
        this.start = 0;
        this.end = 0;
        this.step = 0;
        this.count = 0;
    }
}

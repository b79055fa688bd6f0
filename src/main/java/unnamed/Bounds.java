/*
 * Mutable holder of a start point, an end point and a step for each axis, kept as public int
 * fields that callers read and write directly.
 */
package unnamed;

import com.edog.ELibrary;

public final class Bounds {
    public int endX;
    public int endY;
    public int startX;
    public int startY;
    public int stepX;
    public int stepY;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTEy");
    }

    @Override
    public final String toString() {
        return null;
    }
}

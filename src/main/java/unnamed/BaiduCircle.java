/*
 * Forwards MapCircle calls to one Baidu Circle overlay and converts types where the two APIs
 * differ.
 */
package unnamed;

import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.Stroke;
import com.edog.ELibrary;

/**
 * Wraps one Baidu Circle overlay as a MapCircle. The circle is stored as given, with no null
 * check.
 */
public final class BaiduCircle implements MapCircle {
    static {
        ELibrary.getLibrary().i1("MTU1");
    }
    private Circle circle;

    public BaiduCircle(final Circle circle) {
        super();
        this.circle = circle;
    }


    @Override
    public final void remove() {
        circle.remove();
    }

    @Override
    public final void setFillColor(final int fillColor) {
        circle.setFillColor(fillColor);
    }

    @Override
    public final void setRadius(final double radius) {
        // The cast truncates toward zero, so a radius of 12.9 becomes 12.
        circle.setRadius((int) radius);
    }

    @Override
    public final void setStrokeColor(final int strokeColor) {
        Stroke stroke = circle.getStroke();
        // The new Stroke keeps the current width, or 1 when the circle has no stroke, and takes
        // the new colour.
        circle.setStroke(new Stroke(stroke != null ? stroke.strokeWidth : 1, strokeColor));
    }
}

/*
 * Forwards removal, colours and radius to one AMap Circle.
 */
package unnamed;

import com.amap.api.maps.model.Circle;
import com.edog.ELibrary;

/**
 * MapCircle over an AMap Circle, with fill color, stroke color and radius.
 */
public final class CircleWrapper implements MapCircle {
    private Circle circle;
    static {
        ELibrary.getLibrary().i1("MTMw");
    }

    public CircleWrapper(Circle circle) {
        this.circle = circle;
    }

    @Override
    public void remove() {
        circle.remove();
    }

    @Override
    public void setFillColor(int color) {
        circle.setFillColor(color);
    }

    @Override
    public void setRadius(double radius) {
        // AMap circle radii are in meters.
        circle.setRadius(radius);
    }

    @Override
    public void setStrokeColor(int color) {
        circle.setStrokeColor(color);
    }
}

/*
 * Plain holder of a circle's center, radius, stroke width and colors.
 */
package unnamed;

public final class CircleOptions {
    public CarInfo center;
    public double radius;
    public float strokeWidth;
    public int strokeColor;
    public int fillColor;
}

/*
 * Base for map overlays that draw animated circles around a car. It holds the map, the center and
 * a scale, and supplies the radius and color curves that subclasses apply on each frame. The
 * constructor calls init only when both map and center are present. Subclasses must therefore
 * null-check whatever init creates.
 */
package unnamed;

import android.graphics.Color;

public class BaseCircleOverlay
{
    protected static final int CIRCLE_COLOR = Color.argb(50, 189, 141, 4);
    protected CarInfo center;
    protected MapController map;
    protected float scale;

    public BaseCircleOverlay(MapController mapcontroller, CarInfo carinfo)
    {
        // Set before init runs, so an init that calls setScale replaces this default.
        scale = 10000.0F;
        map = mapcontroller;
        center = carinfo;
        if(map != null && center != null)
        {
            init();
        }
    }

    protected void init()
    {

    }

    protected final void setScale(float f)
    {
        scale = f;
    }

    // Radius follows a cubic curve of the animation fraction; 0 outside [0, 1]
    protected final double computeRadius(float f)
    {
        if(f < 0.0F || f > 1.0F)
        {
            return 0.0D;
        } else
        {
            // Worked values: f=0 gives scale, f=0.5 gives about 1.506×scale, and f=1 gives about
            // 2.0004×scale.
            return scale * (1.0F - 3.956F * f * f * f + 5.91F * f * f - 0.9536F * f);
        }
    }

    protected static int colorForRatio(float f)
    {
        return Color.argb(alphaForRatio(f), 189, 141, 4);
    }

    protected static int clampedColorForRatio(float f)
    {
        return Color.argb(Math.min(alphaForRatio(f) + 0, 255), 189, 141, 4);
    }

    // Alpha rises quickly to about 25, then fades linearly until 0.83
    private static int alphaForRatio(float f)
    {
        int i = 0;
        if(f >= 0.0F && f <= 0.067F)
        {
            i = (int)(375F * f);
        } else if(f > 0.067F && f <= 0.83F)
        {
            i = (int)(25F * (-1.3043479F * f + 1.0869565F));
        }
        return i;
    }

    public void release()
    {

    }

    public void stop()
    {

    }

    public void start()
    {

    }
}

/*
 * Draws a single animated ring around the car, with one endless 3000 ms animator whose frames go
 * to StubListener. Unlike the pulse overlay, it has no handler or map listener, and it never calls
 * setScale itself.
 */
package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.ValueAnimator;

public final class StaticCircleOverlay extends BaseCircleOverlay
{
    MapCircle ring;
    private ValueAnimator animator;

    public StaticCircleOverlay(MapController mapcontroller, CarInfo carinfo)
    {
        super(mapcontroller, carinfo);
    }

    @Override
    protected final void init()
    {
        // One ring around the car that grows and fades every 3000 ms, like each pulse ring.
        CircleOptions options = new CircleOptions();
        options.center = center;
        options.radius = 0.0D;
        options.strokeColor = CIRCLE_COLOR;
        options.strokeWidth = 2.0F;
        options.fillColor = CIRCLE_COLOR;
        // init runs only when the base found both map and center set, so map is non-null here.
        ring = map.addOverlay(options);
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(3000L);
        animator.setRepeatCount(-1);
        animator.addUpdateListener(new StubListener(this));
    }

    @Override
    public final void start()
    {
        // Checking isStarted keeps a repeated start from restarting the cycle.
        if(animator != null && !animator.isStarted())
        {
            animator.start();
        }
    }

    @Override
    public final void release()
    {
        stop();
        if(ring != null)
        {
            ring.remove();
            ring = null;
        }
        if(animator != null)
        {
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    static
    {
        ELibrary.getLibrary().i1("MjY4NDM2OTI3");
    }

    @Override
    public final void stop()
    {
        if(animator != null)
        {
            animator.end();
        }
        if(ring != null)
        {
            // Zeroing after end keeps a last frame from leaving the ring drawn.
            ring.setRadius(0.0D);
        }
    }
}

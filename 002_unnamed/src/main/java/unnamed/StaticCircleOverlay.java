package unnamed;

import com.edog.ELibrary;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * Single-ring overlay variant. Its init runs from the base constructor only when map and car info
 * are non-null.
 */
public final class StaticCircleOverlay extends BaseCircleOverlay
{
    private MapCircle ring;
    private ValueAnimator animator;

    public StaticCircleOverlay(MapController mapcontroller, CarInfo carinfo)
    {
        super(mapcontroller, carinfo);
    }

    @Override
    protected final void init()
    {
    }

    @Override
    public final void start()
    {
    }

    @Override
    public final void release()
    {

    }

    static
    {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("MjY4NDM2OTI3");
    }

    @Override
    public final void stop()
    {
    }
}

/*
 * Draws three rings around the car that pulse outward in turn. init adds the rings at radius zero
 * and builds three endless 3000 ms animators whose listeners pass each frame to updateRing. start
 * registers a weakly held map listener that rescales the radius after map status changes, then
 * posts the three animator starts on a handler. stop ends the animation and zeroes the radii.
 * release also removes the rings and clears every reference, after which start draws nothing.
 */
package unnamed;

import android.os.Handler;

import com.edog.ELibrary;

import java.lang.ref.WeakReference;
import com.nineoldandroids.animation.ValueAnimator;

public final class PulseCircleOverlay extends BaseCircleOverlay
{
    private static double maxRadius = 40.0D;
    /**
     * This initializer runs after the base constructor has already called init, so the handler is
     * still null inside init.
     */
    private Handler mHandler = new Handler();
    private MapController.MapStatusListener animationListener;
    /**
     * These fields must stay without initializers. init sets them during the base constructor, and
     * an initializer would run afterwards and reset them to null.
     */
    MapCircle innerRing;
    MapCircle middleRing;
    MapCircle outerRing;
    ValueAnimator innerAnimator;
    ValueAnimator middleAnimator;
    ValueAnimator outerAnimator;

    public PulseCircleOverlay(MapController mapcontroller, CarInfo carinfo)
    {
        super(mapcontroller, carinfo);
    }

    @Override
    protected final void init()
    {
        MapController innerMap = map;
        CircleOptions innerOptions = new CircleOptions();
        innerOptions.center = center;
        innerOptions.radius = 0.0D;
        innerOptions.strokeColor = CIRCLE_COLOR;
        innerOptions.strokeWidth = 2.0F;
        innerOptions.fillColor = CIRCLE_COLOR;
        innerRing = innerMap.addOverlay(innerOptions);
        MapController middleMap = map;
        CircleOptions middleOptions = new CircleOptions();
        middleOptions.center = center;
        middleOptions.radius = 0.0D;
        middleOptions.strokeColor = CIRCLE_COLOR;
        middleOptions.strokeWidth = 2.0F;
        middleOptions.fillColor = CIRCLE_COLOR;
        middleRing = middleMap.addOverlay(middleOptions);
        MapController outerMap = map;
        CircleOptions outerOptions = new CircleOptions();
        outerOptions.center = center;
        outerOptions.radius = 0.0D;
        outerOptions.strokeColor = CIRCLE_COLOR;
        outerOptions.strokeWidth = 2.0F;
        outerOptions.fillColor = CIRCLE_COLOR;
        outerRing = outerMap.addOverlay(outerOptions);
        innerAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        innerAnimator.setDuration(3000L);
        // A repeat count of -1 repeats forever; in this class only end, in stopAnimation, halts
        // it.
        innerAnimator.setRepeatCount(-1);
        innerAnimator.addUpdateListener(new PulseFirstListener(this));
        middleAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        middleAnimator.setDuration(3000L);
        middleAnimator.setRepeatCount(-1);
        middleAnimator.addUpdateListener(new PulseSecondListener(this));
        outerAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        outerAnimator.setDuration(3000L);
        outerAnimator.setRepeatCount(-1);
        outerAnimator.addUpdateListener(new PulseThirdListener(this));
        animationListener = new WeakOverlayListener(this);
        if(map != null && map.getMapStatus() != null)
        {
            // Example: with a current zoom of 15 and a status zoom of 14, the scale is twice
            // getMaxDistance; each level of difference doubles or halves it.
            setScale((float)(getScaleFactor() * Math.pow(2D, getZoomLevel() - map.getMapStatus().getZoom())));
        }
    }

    // Starts the three rings one second apart
    /**
     * One animation frame of a ring: it grows with the fraction and fades as it grows.
     */
    final void updateRing(MapCircle ring, float fraction)
    {
        // Rings are null after release, so a frame that arrives late does nothing.
        if(ring != null)
        {
            ring.setRadius(computeRadius(fraction));
            // Fill and stroke take the same alpha from alphaForRatio, so the ring fades to clear
            // from fraction 0.83 on.
            ring.setFillColor(colorForRatio(fraction));
            ring.setStrokeColor(clampedColorForRatio(fraction));
        }
    }

    private void startAnimations()
    {
        if(mHandler != null)
        {
            // Delays of 0, 1000 and 2000 ms against a 3000 ms cycle space the rings a third of a
            // cycle apart.
            mHandler.postDelayed(new PulseFirstStartRunnable(this), 0L);
            mHandler.postDelayed(new PulseSecondStartRunnable(this), 1000L);
            mHandler.postDelayed(new PulseThirdStartRunnable(this), 2000L);
        }
    }

    private void stopAnimation()
    {
        if(innerAnimator != null)
        {
            // Radii are zeroed only after the animators end, so a last frame from end cannot leave
            // a ring drawn.
            innerAnimator.end();
        }
        if(middleAnimator != null)
        {
            middleAnimator.end();
        }
        if(outerAnimator != null)
        {
            outerAnimator.end();
        }
        if(innerRing != null)
        {
            innerRing.setRadius(0.0D);
        }
        if(middleRing != null)
        {
            middleRing.setRadius(0.0D);
        }
        if(outerRing != null)
        {
            outerRing.setRadius(0.0D);
        }
        if(mHandler != null)
        {
            // Drops any start still queued, so a ring cannot begin again after stop.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void stop()
    {
        if(map != null)
        {
            // The map listener goes first, so no status change rescales the rings once stopping
            // has begun.
            map.setMapStatusListener((MapController.MapStatusListener)null);
        }
        stopAnimation();
        // setFrameDelay is static and affects every animator in the process; start sets 200 ms and
        // stop sets 10 ms.
        ValueAnimator.setFrameDelay(10L);
    }

    @Override
    public final void start()
    {
        if(map != null)
        {
            map.setMapStatusListener(animationListener);
        }
        ValueAnimator.setFrameDelay(200L);
        startAnimations();
    }

    @Override
    public final void release()
    {
        if(map != null)
        {
            // stop runs only while a map is held. map becomes null afterwards, so a second release
            // skips it.
            stop();
            map = null;
        }
        if(innerRing != null)
        {
            innerRing.remove();
            innerRing = null;
        }
        if(middleRing != null)
        {
            middleRing.remove();
            middleRing = null;
        }
        if(outerRing != null)
        {
            outerRing.remove();
            outerRing = null;
        }
        if(innerAnimator != null)
        {
            innerAnimator.removeAllUpdateListeners();
            innerAnimator = null;
        }
        if(middleAnimator != null)
        {
            middleAnimator.removeAllUpdateListeners();
            middleAnimator = null;
        }
        if(outerAnimator != null)
        {
            outerAnimator.removeAllUpdateListeners();
            outerAnimator = null;
        }
        if(mHandler != null)
        {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Both getters read the map directly and throw if called after release has cleared it.
     */
    public final float getZoomLevel()
    {
        return map.getCurrentZoom();
    }

    public final double getScaleFactor()
    {
        return map.getMaxDistance();
    }

    /**
     * Keeps only a weak reference, so registering it with the map does not keep the overlay
     * reachable.
     */
    static final class WeakOverlayListener implements MapController.MapStatusListener
    {
        private WeakReference<PulseCircleOverlay> ownerRef;

        public WeakOverlayListener(PulseCircleOverlay pulsecircleoverlay)
        {
            ownerRef = new WeakReference<>(pulsecircleoverlay);
        }

        public final void onStatusChangeStart(MapStatusProvider mapstatusprovider)
        {

        }

        public final void onStatusChangeFinish(MapStatusProvider mapstatusprovider)
        {
            // The map zoomed: the rings keep their size on screen, as init computed it.
            PulseCircleOverlay owner = ownerRef.get();
            if(owner != null && owner.map != null && mapstatusprovider != null)
            {
                // The new scale uses the provider's zoom against the map's current zoom and takes
                // effect at each ring's next frame.
                owner.setScale((float)(owner.getScaleFactor() * Math.pow(2D, owner.getZoomLevel() - mapstatusprovider.getZoom())));
            }
        }
        
        static
        {
        	ELibrary.getLibrary().i1("MjY4NDM2OTIz");
        }
    }
}

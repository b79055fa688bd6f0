/*
 * Posted with a 2000 ms delay; starts the outer animator, doing nothing if release already cleared
 * it.
 */
package unnamed;

final class PulseThirdStartRunnable implements Runnable
{
    final PulseCircleOverlay owner;

    PulseThirdStartRunnable(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void run()
    {
        if(owner.outerAnimator != null)
        {
            owner.outerAnimator.start();
        }
    }
}

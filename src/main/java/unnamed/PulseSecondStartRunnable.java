/*
 * Posted with a 1000 ms delay by startAnimations; starts the middle animator if release has not
 * nulled it.
 */
package unnamed;

final class PulseSecondStartRunnable implements Runnable
{
    final PulseCircleOverlay owner;

    PulseSecondStartRunnable(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void run()
    {
        if(owner.middleAnimator != null)
        {
            owner.middleAnimator.start();
        }
    }
}

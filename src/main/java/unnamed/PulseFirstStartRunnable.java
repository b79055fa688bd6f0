/*
 * Posted at 0 ms by startAnimations; starts the inner animator unless release has already set it
 * to null.
 */
package unnamed;

final class PulseFirstStartRunnable implements Runnable
{
    final PulseCircleOverlay owner;

    PulseFirstStartRunnable(PulseCircleOverlay pulsecircleoverlay)
    {
        owner = pulsecircleoverlay;
    }

    @Override
    public final void run()
    {
        if(owner.innerAnimator != null)
        {
            owner.innerAnimator.start();
        }
    }
}

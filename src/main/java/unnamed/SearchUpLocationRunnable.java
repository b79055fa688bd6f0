/*
 * Posted by the location timer task. When the map center is known and the camera has moved, it
 * shows loading, logs a tracking event and geocodes the camera position.
 */
package unnamed;

import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

final class SearchUpLocationRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        // Works as a single check: the loop body returns immediately.
        while(task.location.getCenter() == null || !SearchUpAddressActivityFragment.isCameraMoved(task.fragment)) 
            return;
        task.fragment.showLoading(true);
        ServiceLocator.getWalletService().trackEvent(task.fragment.getActivity(), "SCD_dtxz");
        SearchUpAddressActivityFragment.geocodeFromCamera(task.fragment, task.location);
    }

    final SearchUpLocationTimerTask task;

    SearchUpLocationRunnable(SearchUpLocationTimerTask searchuplocationtimertask)
    {
        super();
        task = searchuplocationtimertask;
    }
}

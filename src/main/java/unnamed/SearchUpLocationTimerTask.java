/*
 * TimerTask that moves from the timer thread to the fragment's handler by posting a
 * SearchUpLocationRunnable, so the map check and UI work run on that handler's looper.
 */
package unnamed;

import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

import java.util.TimerTask;

public final class SearchUpLocationTimerTask extends TimerTask
{

    @Override
    public final void run()
    {
        // The fragment's handler must be set before the timer fires.
        fragment.handler.post(new SearchUpLocationRunnable(this));
    }

    final SearchUpAddressActivityFragment fragment;
    final MapStatusProvider location;

    public SearchUpLocationTimerTask(SearchUpAddressActivityFragment searchupaddressactivityfragment, MapStatusProvider mapstatusprovider)
    {
        super();
        fragment = searchupaddressactivityfragment;
        location = mapstatusprovider;
    }
}

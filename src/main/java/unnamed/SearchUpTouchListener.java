/*
 * Touch listener for the up-address fragment that returns true for every event, so the view it is
 * set on consumes all touches and none go further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpTouchListener
    implements android.view.View.OnTouchListener
{

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return true;
    }

    final SearchUpAddressActivityFragment fragment;

    public SearchUpTouchListener(SearchUpAddressActivityFragment searchupaddressactivityfragment)
    {
        super();
        fragment = searchupaddressactivityfragment;
    }
}

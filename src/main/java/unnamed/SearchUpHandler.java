/*
 * Handler for the up-address fragment that runs on the looper it is given; handleMessage ignores
 * every message, but runnables posted to it still run on that looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressActivityFragment;

public final class SearchUpHandler extends Handler
{

    @Override
    public final void handleMessage(Message message)
    {
    }

    final SearchUpAddressActivityFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzMA==");
    }
    
    public SearchUpHandler(SearchUpAddressActivityFragment searchupaddressactivityfragment, Looper looper)
    {
        super(looper);
        fragment = searchupaddressactivityfragment;
    }
}

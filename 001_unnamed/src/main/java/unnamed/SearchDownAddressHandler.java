package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

/**
 * The no-argument super binds the handler to the looper of the thread that constructs it.
 */
public final class SearchDownAddressHandler extends Handler
{

    @Override
    public final void handleMessage(Message message)
    {
    }

    final SearchDownAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAyMA==");
    }
    
    public SearchDownAddressHandler(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }
}

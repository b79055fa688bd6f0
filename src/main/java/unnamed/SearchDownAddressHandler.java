/*
 * Handler serving a search-address fragment; any message other than 1001, or a null search input,
 * is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchDownAddressFragment;

public final class SearchDownAddressHandler extends Handler
{

    @Override
    public final void handleMessage(Message message)
    {
        // 1001: the keyboard is up, the search field takes the typing.
        if (message.what == 1001 && SearchDownAddressFragment.getSearchInput(fragment) != null) {
            SearchDownAddressFragment.getSearchInput(fragment).requestFocus();
        }
    }

    final SearchDownAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAyMA==");
    }
    
    public SearchDownAddressHandler(SearchDownAddressFragment searchdownaddressfragment)
    {
        // The no-argument Handler constructor uses the constructing thread's looper, so this
        // object must be created on a thread that has one.
        super();
        fragment = searchdownaddressfragment;
    }
}

/*
 * Item-click handler for a company list fragment that sends the tapped row's position back through
 * the fragment's result callback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.CompanyFragment;

public final class CompanyItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The account tapped goes back to the form by its position, and the list closes.
        ResultCallback callback = fragment.callback;
        // The callback is read into a local before popSelf, so it can still be called after the
        // fragment is popped. With a null callback, only the pop happens.
        fragment.popSelf();
        if (callback != null) {
            callback.onResult(i);
        }
    }

    static {
        ELibrary.getLibrary().i1("MTAxNg==");
    }
    
    public CompanyItemClickListener(CompanyFragment companyfragment)
    {
        super();
        fragment = companyfragment;
    }

    final CompanyFragment fragment;
}

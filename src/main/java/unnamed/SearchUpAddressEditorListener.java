/*
 * Editor-action listener holding a SearchUpAddressFragment that handles no actions. onEditorAction
 * returns false for every actionId, which leaves the event to the TextView's default handling, and
 * the fragment is never read.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.edog.ELibrary;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

public final class SearchUpAddressEditorListener implements TextView.OnEditorActionListener {
    final SearchUpAddressFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTAzMw==");
    }

    public SearchUpAddressEditorListener(SearchUpAddressFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}

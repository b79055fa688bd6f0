/*
 * Handles taps on the company list: a company row is passed to the fragment's result callback, and
 * then the fragment closes itself.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.company.fragment.CompanyListFragment;

public final class CompanyListItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyListFragment fragment;

    public CompanyListItemClickListener(CompanyListFragment fragment) {
        this.fragment = fragment;
    }

    static {
        ELibrary.getLibrary().i1("NTI1");
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A company row (not the join footer) becomes the current company; the list closes.
        if (position < fragment.companyList.size()) {
            // With no callback set the fragment still closes; a position at or past
            // companyList.size() (e.g. 3 in a list of 3) does nothing at all.
            if (CompanyListFragment.getCallback(fragment) != null) {
                CompanyListFragment.getCallback(fragment).onResult(fragment.companyList.get(position));
            }
            fragment.popSelf();
        }
    }
}

/*
 * Starts a pull-to-refresh reload of the family account list. It marks the fragment as refreshing
 * and asks for the first 15 accounts, and FamilyListLoadCallback uses the answer to replace the
 * rows.
 */
package unnamed;

import android.widget.ListView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccountListRequest;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;

/**
 * Pull-to-refresh listener for the family account ListView, bound to its fragment: the first page
 * is loaded again and replaces the rows.
 */
public final class FamilyListRefreshListener
        implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final FamilyAccoutListFragment listFragment;

    static
    {
        ELibrary.getLibrary().i1("NTQ2");
    }

    public FamilyListRefreshListener(FamilyAccoutListFragment paramFamilyAccoutListFragment)
    {
        this.listFragment = paramFamilyAccoutListFragment;
    }

    @Override
    public final void onRefresh()
    {
        // The flag is set before sending, so the scroll listener requests no next page while the
        // reload runs. The callback clears it on either outcome.
        FamilyAccoutListFragment.setRefreshing(this.listFragment, true);
        FamilyAccountListRequest request = new FamilyAccountListRequest();
        request.setOffset(0);
        // 15 matches the scroll listener's page size, which treats a row count that is a multiple
        // of 15 as a full page.
        request.setLimit(15);
        MapiRequestDispatcher.send(this.listFragment.getActivity(), request, new FamilyListLoadCallback(this.listFragment));
    }
}

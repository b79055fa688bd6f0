/*
 * Handles the answer to the first-page request sent on pull-to-refresh, which asks for offset 0
 * and limit 15. On success and on failure it clears the fragment's refreshing flag and ends the
 * list view's pull-to-refresh state. On success it replaces the adapter's rows with the returned
 * list.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccoutListFragment;
import com.lorvalix.biz.mine.familyaccout.mapi.familyaccountlist.FamilyAccount;

/**
 * Response callback for the family account list. This variant always carries refresh set to true.
 */
public final class FamilyListLoadCallback extends MapiCallback<HttpMapiResponse<FamilyAccount>>
{
    final FamilyAccoutListFragment listFragment;
    final boolean refresh;

    static
    {
        ELibrary.getLibrary().i1("NTQ3");
    }

    FamilyListLoadCallback(FamilyAccoutListFragment paramFamilyAccoutListFragment)
    {
        super();
        this.listFragment = paramFamilyAccoutListFragment;
        // Fixed to true here. FamilyListRefreshCallback has the same shape with false.
        this.refresh = true;
    }

    @Override
    public final boolean failure(boolean networkError, Object error)
    {
        // Clearing the flag matters: FamilyListScrollListener asks for no further page while it is
        // set, so a failed reload would otherwise stop paging.
        FamilyAccoutListFragment.setRefreshing(this.listFragment, false);
        FamilyAccoutListFragment.getRefreshListView(this.listFragment).onRefreshComplete();
        return false;
    }

    @Override
    public final boolean isShowLoading()
    {
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<FamilyAccount> paramHttpMapiResponse)
    {
        FamilyAccoutListFragment.setRefreshing(this.listFragment, false);
        FamilyAccoutListFragment.getRefreshListView(this.listFragment).onRefreshComplete();
        FamilyAccountListAdapter adapter = FamilyAccoutListFragment.getAdapter(this.listFragment);
        // A response with no content leaves the rows as they were and skips the notify.
        if (paramHttpMapiResponse.getContent() != null)
        {
            // refresh: the first page replaces the rows; otherwise the page is added after them.
            if (this.refresh)
            {
                // The list is passed as returned, without the null check the append branch makes.
                adapter.setItems(paramHttpMapiResponse.getContent().getFamilyAccountList());
            }
            else if (paramHttpMapiResponse.getContent().getFamilyAccountList() != null)
            {
                adapter.addAll(paramHttpMapiResponse.getContent().getFamilyAccountList());
            }
            adapter.notifyDataSetChanged();
        }
        return false;
    }
}

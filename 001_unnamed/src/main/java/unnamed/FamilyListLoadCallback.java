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
    public final boolean failure(boolean paramBoolean, Object paramObject)
    {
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
        return false;
    }
}

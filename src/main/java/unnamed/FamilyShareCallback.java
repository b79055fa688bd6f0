/*
 * Result handler for a family account share request: a success stores the response content on its
 * FamilyAccountShareFragment, and a failure changes nothing. Both return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.fragment.FamilyAccountShareFragment;
import com.lorvalix.biz.mine.familyaccout.mapi.sharefamilyaccount.ShareFamilyAccuntResponse;

public final class FamilyShareCallback extends MapiCallback<HttpMapiResponse<ShareFamilyAccuntResponse>>
{
    final FamilyAccountShareFragment fragment;

    static
    {
        ELibrary.getLibrary().i1("NTQ0");
    }

    public FamilyShareCallback(FamilyAccountShareFragment paramFamilyAccountShareFragment)
    {
        super();
        this.fragment = paramFamilyAccountShareFragment;
    }

    @Override
    public final boolean failure(boolean networkError, Object error)
    {
        // Nothing is stored on failure, so whatever share response the fragment held stays. Until
        // one success, the SMS and WeChat listeners find it null and only track clicks.
        return false;
    }

    @Override
    public final boolean success(HttpMapiResponse<ShareFamilyAccuntResponse> paramHttpMapiResponse)
    {
        // The WeChat and SMS buttons share these texts.
        FamilyAccountShareFragment.setShareResponse(this.fragment, paramHttpMapiResponse.getContent());
        return false;
    }
}

package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.fragment.VerifyCodeAndPayFragment;
import com.lorvalix.basecommon.pay.mapi.bankcardverrifycode.BankcardVerrifycodeResponse;

public final class VerifyCodeCallback
        extends MapiCallback<HttpMapiResponse<BankcardVerrifycodeResponse>>
{

    static {
        ELibrary.getLibrary().i1("NTAw");
    } 

    final VerifyCodeAndPayFragment fragment;

    /**
     * The fragment is held until the reply arrives. By then it may already be detached from its
     * activity.
     */
    public VerifyCodeCallback(VerifyCodeAndPayFragment verifyCodeAndPayFragment)
    {
        super();
        fragment = verifyCodeAndPayFragment;
    }

    public final boolean success(HttpMapiResponse<BankcardVerrifycodeResponse> response)
    {
        return false;
    }

    public final boolean failure(boolean flag, Object obj)
    {
    
        return false;
    }

    
}

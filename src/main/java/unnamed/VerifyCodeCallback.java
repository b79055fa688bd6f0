/*
 * Handles the reply to a request for a bank card SMS code on the verify-and-pay fragment: a reply
 * with content saves its token on the fragment, and on every success the fragment's timer is bound
 * to the code button and started. A failure does nothing here.
 */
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

    public VerifyCodeCallback(VerifyCodeAndPayFragment verifyCodeAndPayFragment)
    {
        super();
        fragment = verifyCodeAndPayFragment;
    }

    public final boolean success(HttpMapiResponse<BankcardVerrifycodeResponse> response)
    {
        // The code is on its way: the button counts down a minute, and the token goes back with
        // the pay request.
        if (response.getContent() != null)
        {
            VerifyCodeAndPayFragment.setProtocolNo(fragment, response.getContent().token);
        }
        SmsCountDownTimer timer = VerifyCodeAndPayFragment.getSmsTimer(fragment);
        // The button is bound before start, so the timer knows which button to drive when it runs.
        timer.bindButton(VerifyCodeAndPayFragment.getVerifyCodeButton(fragment));
        timer.start();
        return false;
    }

    public final boolean failure(boolean networkError, Object obj)
    {
    
        return false;
    }

    
}

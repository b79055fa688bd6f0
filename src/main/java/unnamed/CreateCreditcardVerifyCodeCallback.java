/*
 * Hands the token and record id from a successful verification code response to the card screen;
 * failures and empty responses do nothing to it.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.basecommon.pay.mapi.bankcardverrifycode.BankcardVerrifycodeResponse;
import com.lorvalix.biz.mine.wallet.activity.MyUserCreateCreditcard;

/**
 * Callback for the bank card verification code request from MyUserCreateCreditcard.
 */
public final class CreateCreditcardVerifyCodeCallback extends MapiCallback<HttpMapiResponse<BankcardVerrifycodeResponse>> {
    final MyUserCreateCreditcard activity;

    static {
        ELibrary.getLibrary().i1("Nzg1");
    }

    public CreateCreditcardVerifyCodeCallback(final MyUserCreateCreditcard threadActivity) {
        super();
        this.activity = threadActivity;
    }

    @Override
    public final boolean failure(final boolean networkError, final Object error) {
        // Returns false for every failure, whatever the flag or payload.
        return false;
    }

    @Override
    public final boolean success(final HttpMapiResponse<BankcardVerrifycodeResponse> httpMapiResponse) {
        BankcardVerrifycodeResponse sent = httpMapiResponse.getContent();
        // A response with no content skips the screen call, so the screen is never told of a code.
        if (sent != null) {
            activity.onVerifyCodeSent(sent.token, sent.recordId);
        }
        // Returns false even after handing the values over, as the failure path does.
        return false;
    }
}

/*
 * Handles the reply to a verification-code request. It stores the channel number, code and message
 * in the presenter's state. When both the channel number and the message are present, it opens the
 * SMS composer addressed to that channel with the message prefilled. The composer is started for a
 * result, so the login screen learns when the user returns from it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixratia.ucar.activity.login.LoginActivity;
import com.ixratia.ucar.activity.login.mapi.ValidCodeHttpReponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class ValidCodeCallback extends MapiCallback<HttpMapiResponse<ValidCodeHttpReponse>> {
    final LoginPresenter owner;

    public ValidCodeCallback(LoginPresenter loginPresenter) {
        owner = loginPresenter;
    }

    @Override
    public final boolean success(HttpMapiResponse<ValidCodeHttpReponse> httpMapiResponse) {
        ValidCodeHttpReponse response = httpMapiResponse.getContent();
        // An empty response leaves the stored code info unchanged.
        if (response == null) {
            return false;
        }
        owner.loginState.validCodeInfo.setChannelNum(response.channelNum);
        owner.loginState.validCodeInfo.setVerifyCode(response.verifyCode);
        owner.loginState.validCodeInfo.setVerifyCodeMsg(response.verifyCodeMsg);

        // 启动短信界面
        if (response != null && !TextUtils.isEmpty(response.channelNum) && !TextUtils.isEmpty(response.verifyCodeMsg)) {
            String channelNum = response.channelNum;
            String verifyCodeMsg = response.verifyCodeMsg;
            // The "smsto:" URI sets the recipient and the "sms_body" extra fills the message text.
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + channelNum));
            intent.putExtra("sms_body", verifyCodeMsg);
            ((LoginView) owner.getView()).startActivityForResult(intent, LoginActivity.REQUEST_UPSTREAM_SMS);
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // Failures do nothing here; isShowToast returning true covers the error display.
        return false;
    }

    @Override
    public final boolean isShowToast() {
        return true;
    }
}

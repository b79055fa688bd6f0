/*
 * Receives the result of Weibo authorization for the share screen. On completion it reads an
 * OAuthToken from the result bundle and writes the uid, access token and expiry into the
 * "com_weibo_sdk_android" preferences. Failure and cancel store nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;
import com.ixratia.ucar.activity.share.AdShareActivity;

public final class WeiboAuthListener implements WeiboAuthCallback {
    final AdShareActivity activity;

    public WeiboAuthListener(AdShareActivity adShareActivity) {
        this.activity = adShareActivity;
    }

    @Override
    public final void onFailure(WeiboException e) {

    }

    @Override
    public final void onComplete(Bundle values) {
        // Nothing is written when the bundle gives no token or the application context is null.
        OAuthToken mAccessToken = OAuthToken.fromBundle(values);
        Context mAppContext = activity.getApplicationContext();
        if (mAppContext != null && mAccessToken != null) {
            SharedPreferences.Editor editor = mAppContext.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
            editor.putString("uid", mAccessToken.uid);
            editor.putString("access_token", mAccessToken.accessToken);
            editor.putLong("expires_in", mAccessToken.expiresIn);
            // commit writes synchronously, so the token is stored before this method returns.
            editor.commit();
        }
    }

    @Override
    public final void onCancel() {

    }
}

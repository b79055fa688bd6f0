package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.edog.ELibrary;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.lorvalix.common.share.bean.ShareEntity;

public final class WeiboShareChannel extends ShareChannelBase {

    private ShareEntity shareEntity;

    String text;

    private WeiboAuthInfo authInfo;

    private WeiboApi api = null;

    WeiboAuthCallback authListener;

    public SsoHandler ssoHandler;

    static {
        ELibrary.getLibrary().i1("ODY2");
    }

    public WeiboShareChannel(Context context, WeiboAuthCallback authCallback) {
        super(context);

        this.authListener = authCallback;
        final String clientId = ShareConfig.getWeiboAppKey(context);
        final String redirectUrl = ShareConfig.getWeiboRedirectUrl(context);
        this.api = WeiboApiFactory.createApi(context.getApplicationContext(), clientId);
        this.api.registerApp();

        authInfo = new WeiboAuthInfo(context, clientId, redirectUrl, "");
        ssoHandler = new SsoHandler((Activity) context, authInfo);
    }

    public final void handleIntent(final Intent intent, final WeiboCallbacks.ResponseListener callback) {
    }

    public final void share(final ShareEntity share) {
    }

    final void sendBitmap(final Bitmap thumbnail) {
    }


    final class WeiboAuthAdapter implements WeiboAuthCallback {

        static {
            ELibrary.getLibrary().i1("ODY1");
        }

        @Override
        public final void onComplete(Bundle bundle) {
        }

        @Override
        public final void onWeiboError(WeiboException ex) {
        }

        @Override
        public final void onCancel() {
        }
    }

}

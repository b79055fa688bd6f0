package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.edog.ELibrary;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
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

    /** Weibo's answer comes back as a new intent to the sharing activity; callback hears it. */
    public final void handleIntent(final Intent intent, final WeiboCallbacks.ResponseListener callback) {
        api.handleWeiboResponse(intent, callback);
    }

    /**
     * Shares the text (content, else title, then the url) with the page's picture, once it is
     * loaded; a share without a picture goes at once.
     */
    public final void share(final ShareEntity share) {
        this.shareEntity = share;
        this.text = (TextUtils.isEmpty(share.content) ? share.title : share.content) + share.url;
        if (TextUtils.isEmpty(share.imageUrl)) {
            sendBitmap(null);
        } else {
            ImageLoader.getInstance().loadImage(share.imageUrl, new WeiboBitmapCallback(this));
        }
    }

    /** Sends the share with the token a Weibo sign-in stored; a request Weibo does not take fails. */
    final void sendBitmap(final Bitmap thumbnail) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        textObject.title = shareEntity.title;
        textObject.actionUrl = shareEntity.url;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        if (thumbnail != null) {
            message.imageObject = new ImageObject();
            message.imageObject.setImageObject(thumbnail);
        }
        WeiboShareRequest request = new WeiboShareRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        String token = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).getString("access_token", "");
        if (!api.sendRequest((Activity) context, request, token, new WeiboAuthAdapter())) {
            authListener.onWeiboError(new WeiboException("share not sent"));
        }
    }


    /**
     * Weibo's sign-in while sharing: its token is kept for the next share (as the SDK keeps it),
     * and each answer goes on to the sharing page's listener.
     */
    final class WeiboAuthAdapter implements WeiboAuthCallback {

        static {
            ELibrary.getLibrary().i1("ODY1");
        }

        @Override
        public final void onComplete(Bundle bundle) {
            OAuthToken token = OAuthToken.fromBundle(bundle);
            if (token != null) {
                context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                        .putString("uid", token.uid).putString("access_token", token.accessToken)
                        .putLong("expires_in", token.expiresIn).commit();
            }
            authListener.onComplete(bundle);
        }

        @Override
        public final void onWeiboError(WeiboException ex) {
            authListener.onWeiboError(ex);
        }

        @Override
        public final void onCancel() {
            authListener.onCancel();
        }
    }

}

/*
 * The constructor builds a Tencent client from ShareConfig's QQ app id and the application
 * context, and share sends a bundle from params to a QQ chat. QZoneShareChannel overrides share
 * but reuses both the client and the bundle. The stored context must be an Activity, because share
 * casts it.
 */
package unnamed;

import android.content.Context;

import android.app.Activity;
import android.os.Bundle;

import com.edog.ELibrary;
import com.tencent.tauth.Tencent;
import com.lorvalix.common.share.bean.ShareEntity;

public class QqShareChannel extends ShareChannelBase {

    protected Tencent tencentClient;

    static {
        ELibrary.getLibrary().i1("ODYw");
    }

    public QqShareChannel(Context context) {
        super(context);
        tencentClient =
                Tencent.createInstance(ShareConfig.getQqAppId(context.getApplicationContext()), context.getApplicationContext());
    }

    /** Shares the page to a QQ chat; QqShareListener reports the answer. */
    public void share(final ShareEntity share, final ProgressListener progress) {
        tencentClient.shareToQQ((Activity) context, params(share), new QqShareListener(this, progress));
    }

    /**
     * Maps title, content, url and imageUrl to the SDK keys title, summary, targetUrl and
     * imageUrl; null fields are stored as null.
     */
    static Bundle params(ShareEntity share) {
        Bundle params = new Bundle();
        params.putString("title", share.title);
        params.putString("summary", share.content);
        params.putString("targetUrl", share.url);
        params.putString("imageUrl", share.imageUrl);
        return params;
    }

}

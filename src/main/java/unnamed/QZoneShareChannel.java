/*
 * Reuses QqShareChannel's Tencent client and params bundle but sends to QZone; QZoneShareListener
 * reports with flag 16. The context must be an Activity, because it is cast.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.lorvalix.common.share.bean.ShareEntity;

public final class QZoneShareChannel extends QqShareChannel {

    static {
        ELibrary.getLibrary().i1("ODYy");
    }

    public QZoneShareChannel(Context context) {
        super(context);
    }

    @Override
    public final void share(final ShareEntity share, final ProgressListener progress) {
        tencentClient.shareToQzone((android.app.Activity) context, params(share), new QZoneShareListener(this, progress));
    }

}

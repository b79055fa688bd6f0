package unnamed;

import android.content.Context;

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

    public void share(final ShareEntity share, final ProgressListener progress) {
    }

}

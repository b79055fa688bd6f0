package unnamed;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.common.share.bean.ShareEntity;
import com.lorvalix.common.share.shareInfo.ShareInfo;

public class NoOpShareDispatcher implements ShareDispatcher {

    private static NoOpShareDispatcher instance;

    static {
        ELibrary.getLibrary().i1("ODU4");
    }

    public static void initialize() {
        if (instance == null) {
            instance = new NoOpShareDispatcher();
        }
        ServiceLocator.Services.cardService = instance;
    }

    @Override
    public final void shareToQq(Activity context, ShareInfo shareInfo) {
    }

    @Override
    public final void shareToQzone(Activity context, ShareInfo shareInfo) {
    }

    @Override
    public final void shareToWeibo(Activity context, ShareInfo shareInfo) {
    }

    @Override
    public final void shareToWechat(Activity context, ShareInfo shareInfo) {
    }

    @Override
    public final void shareToWechatCircle(Activity context, ShareInfo shareInfo) {
    }

    @Override
    public final void shareToMore(Activity context, ShareInfo shareInfo) {
    }

    private static ShareEntity toShareEntity(ShareInfo shareInfo) {
        return null;
    }
}

/*
 * Implements ShareDispatcher by turning each target into a channel flag: WeChat chat 1, moments 2,
 * Weibo 4, QQ 8, QZone 16, SMS 32, more 1024. It copies the ShareInfo into a ShareEntity and
 * starts ShareHandlerActivity with the flag and the entity as extras. initialize creates one
 * shared instance and publishes it as ServiceLocator.Services.cardService. The flags are distinct
 * powers of two, and the QQ, QZone and WeChat values match the first argument those channels later
 * pass to ProgressListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.edog.ELibrary;
import com.lorvalix.common.share.ShareHandlerActivity;
import com.lorvalix.common.share.bean.ShareEntity;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class NoOpShareDispatcher implements ShareDispatcher {

    private static NoOpShareDispatcher instance;

    static {
        ELibrary.getLibrary().i1("ODU4");
    }

    /**
     * Repeat calls reuse the first instance but store it in cardService again.
     */
    public static void initialize() {
        if (instance == null) {
            instance = new NoOpShareDispatcher();
        }
        ServiceLocator.Services.cardService = instance;
    }

    @Override
    public final void shareToQq(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 8);
    }

    @Override
    public final void shareToQzone(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 16);
    }

    @Override
    public final void shareToWeibo(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 4);
    }

    @Override
    public final void shareToWechat(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 1);
    }

    @Override
    public final void shareToWechatCircle(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 2);
    }

    @Override
    public final void shareToMore(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 1024);
    }

    @Override
    public final void shareToSms(Activity context, ShareInfo shareInfo) {
        share(context, shareInfo, 32);
    }

    /** Hands the content to ShareHandlerActivity, which runs the one channel given. */
    private static void share(Activity context, ShareInfo shareInfo, int channel) {
        // A null or finishing activity, or missing share data, drops the request without any
        // callback.
        if (context == null || context.isFinishing() || shareInfo == null) {
            return;
        }
        Intent intent = new Intent(context, ShareHandlerActivity.class);
        intent.putExtra("extra_show_channel", channel);
        intent.putExtra("extra_share_data", toShareEntity(shareInfo));
        // A page that hears share answers (WeChat's or Weibo's handler) gets the handler's answer back.
        if (context instanceof IWXAPIEventHandler || context instanceof WeiboCallbacks.ResponseListener) {
            // The answer comes back to this activity's onActivityResult under request code 20112.
            context.startActivityForResult(intent, 20112);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Copies the five fields as they are, nulls included, because the handler receives only this
     * entity and not the ShareInfo.
     */
    private static ShareEntity toShareEntity(ShareInfo shareInfo) {
        ShareEntity entity = new ShareEntity();
        entity.title = shareInfo.getTitle();
        entity.content = shareInfo.getContent();
        entity.url = shareInfo.getUrl();
        entity.imageUrl = shareInfo.getImgUrl();
        entity.phoneAddress = shareInfo.getPhoneAddress();
        return entity;
    }
}

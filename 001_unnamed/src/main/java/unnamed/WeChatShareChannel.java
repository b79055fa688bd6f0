package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.edog.ELibrary;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lorvalix.common.share.bean.ShareEntity;

public final class WeChatShareChannel extends ShareChannelBase {

    static {
        ELibrary.getLibrary().i1("ODcw");
    }

    private IWXAPI wxApi;

    private ShareEntity shareEntity;

    ProgressListener callback;

    private WeChatResultReceiver resultReceiver;

    int channel;

    public WeChatShareChannel(Context context, int channel) {
        super(context);
        this.context = context.getApplicationContext();
        this.channel = channel;
        this.wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), ShareConfig.getWxAppId(this.context));
    }

    public final void register() {
    }

    public final void unregister() {
    }

    public final void share(final ShareEntity share, final ProgressListener progress) {
    }

    private Bitmap loadBitmap(String url) {
        return null;
    }

    final void sendBitmap(final Bitmap thumbnail) {
    }

    private static Bitmap compressBitmap(Bitmap source) {
        return null;
    }

    final class WeChatResultReceiver extends BroadcastReceiver {

        static {
            ELibrary.getLibrary().i1("ODY5");
        }

        private WeChatResultReceiver() {

        }

        @Override
        public final void onReceive(Context context, Intent intent) {
        }

    }

}

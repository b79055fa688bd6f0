/*
 * Shares a web page to WeChat as a chat message or a moments post and reports the outcome through
 * a ProgressListener. share stores the entity and the listener, loads the thumbnail on a worker
 * thread, then posts sendBitmap to the main thread. sendBitmap builds the page message, shrinks
 * and JPEG-encodes the thumbnail and calls the WeChat API. A rejected request is reported at once;
 * otherwise the result arrives later as an ACTION_WECHAT_RESULT broadcast, which
 * WeChatResultReceiver turns into a status. Call register before share so that broadcast is heard,
 * and unregister when done with the channel.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import com.edog.ELibrary;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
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

    /**
     * 1 for a chat, 2 for moments, the same flags the dispatcher uses; also passed back as the
     * first onProgress argument.
     */
    int channel;

    public WeChatShareChannel(Context context, int channel) {
        super(context);
        // Replaces the base class's context with the application one, so the receiver registration
        // and the Bitmap work hold no Activity.
        this.context = context.getApplicationContext();
        this.channel = channel;
        this.wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), ShareConfig.getWxAppId(this.context));
    }

    /**
     * WeChat's answer to a share, as the app's WeChat entry screen passes it on: extra "errCode"
     * (0 sent, -2 cancelled, else failed).
     */
    public static final String ACTION_WECHAT_RESULT = "com.ixratia.ucar.ACTION_WECHAT_SHARE_RESULT";

    public final void register() {
        if (resultReceiver == null) {
            resultReceiver = new WeChatResultReceiver();
            // Repeat calls keep the first receiver; RECEIVER_NOT_EXPORTED limits delivery to
            // broadcasts from this app.
            context.registerReceiver(resultReceiver, new IntentFilter(ACTION_WECHAT_RESULT), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public final void unregister() {
        if (resultReceiver != null) {
            context.unregisterReceiver(resultReceiver);
            // Cleared so that a later register can register again; a second unregister does
            // nothing.
            resultReceiver = null;
        }
    }

    /**
     * Shares the page (title, content, url) to a chat (channel 1) or the moments (2); the thumbnail
     * is loaded off the main thread first. A request WeChat does not take reports status 2.
     */
    public final void share(final ShareEntity share, final ProgressListener progress) {
        // Kept in fields because sendBitmap runs later on the main thread and the receiver reports
        // to callback.
        this.shareEntity = share;
        this.callback = progress;
        final Handler main = new Handler(Looper.getMainLooper());
        // A network read on the main thread throws NetworkOnMainThreadException, so the download
        // runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap thumbnail = loadBitmap(share.imageUrl);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        sendBitmap(thumbnail);
                    }
                });
            }
        }).start();
    }

    private Bitmap loadBitmap(String url) {
        // A null or empty url yields no thumbnail; the share is still sent, just without
        // thumbData.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closes the stream even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            // A bad URL, an IO error or an undecodable image all end here as no thumbnail rather
            // than a failed share.
            return null;
        }
    }

    final void sendBitmap(final Bitmap thumbnail) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = shareEntity.url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = shareEntity.title;
        message.description = shareEntity.content;
        Bitmap small = compressBitmap(thumbnail);
        if (small != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG quality 85 on the shrunk bitmap keeps thumbData small.
            small.compress(Bitmap.CompressFormat.JPEG, 85, out);
            message.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp makes each transaction id distinct per millisecond.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only channel 2 posts to moments; 1 and any other value go to a chat session.
        req.scene = channel == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // false means WeChat did not take the request, so status 2 is reported now, because no
        // broadcast will follow; with no callback it passes silently.
        if (!wxApi.sendReq(req) && callback != null) {
            callback.onProgress(channel, 2);
        }
    }

    /** WeChat takes thumbnails up to 32 KB: at most 120 px on the long side. */
    private static Bitmap compressBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Example: 480x320 gives scale min(1, 120/480) = 0.25, so 120x80; 100x50 keeps scale 1 and
        // its size.
        float scale = Math.min(1f, 120f / Math.max(source.getWidth(), source.getHeight()));
        // The floor of 1 keeps a thin side from truncating to 0: 1000x5 at 0.12 gives 120x1.
        return Bitmap.createScaledBitmap(source, Math.max(1, (int) (source.getWidth() * scale)),
                Math.max(1, (int) (source.getHeight() * scale)), true);
    }

    /**
     * Non-static, so it reads the outer channel's callback and channel fields when the broadcast
     * arrives.
     */
    final class WeChatResultReceiver extends BroadcastReceiver {

        static {
            ELibrary.getLibrary().i1("ODY5");
        }

        private WeChatResultReceiver() {

        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A broadcast without errCode falls back to -1, which counts as failed.
            int errCode = intent.getIntExtra("errCode", -1);
            if (callback != null) {
                // 1 shared, 4 cancelled, 2 failed (the statuses ShareHandlerActivity reports).
                callback.onProgress(channel, errCode == 0 ? 1 : errCode == -2 ? 4 : 2);
            }
        }

    }

}

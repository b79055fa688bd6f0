/*
 * Supplies the fixed app keys, app ids and redirect URL that the Weibo, WeChat and QQ channels
 * pass to their SDKs. The Context argument is ignored, so every caller gets the same strings.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class ShareConfig {

    static {
        ELibrary.getLibrary().i1("ODc0");
    }

    // The keys are the ones AdShareActivity and WXPayEntryActivity use.
    public static String getWeiboAppKey(Context context) {
        return "YOUR_WEIBO_APP_KEY";
    }

    public static String getWeiboRedirectUrl(Context context) {
        return "http://share.example/";
    }

    public static String getWxAppId(Context context) {
        return "YOUR_WECHAT_APP_ID";
    }

    public static String getQqAppId(Context context) {
        return "YOUR_QQ_APP_ID";
    }
}

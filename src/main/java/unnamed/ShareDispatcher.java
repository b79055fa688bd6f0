/*
 * Contract for sending a ShareInfo from an Activity to one target: QQ, QZone, Weibo, WeChat chat
 * or moments, SMS, or a more-options channel. NoOpShareDispatcher implements it.
 */
package unnamed;

import android.app.Activity;

import com.lorvalix.common.share.shareInfo.ShareInfo;

public interface ShareDispatcher {

    void shareToQq(Activity activity, ShareInfo shareInfo);

    void shareToQzone(Activity activity, ShareInfo shareInfo);

    void shareToWeibo(Activity activity, ShareInfo shareInfo);

    void shareToWechat(Activity activity, ShareInfo shareInfo);

    void shareToWechatCircle(Activity activity, ShareInfo shareInfo);

    void shareToMore(Activity activity, ShareInfo shareInfo);

    void shareToSms(Activity activity, ShareInfo shareInfo);
}

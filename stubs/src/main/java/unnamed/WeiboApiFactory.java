/*
 * Stand-in for the Weibo SDK's share factory (the SDK's WeiboShareSDK, named WeiboApiFactory in
 * this tree): makes the WeiboApi for one app key.
 */
package unnamed;

import android.content.Context;

public final class WeiboApiFactory {
  private WeiboApiFactory() {}

  public static WeiboApi createApi(Context context, String appKey) {
    return new WeiboApi(context, appKey);
  }

  public static WeiboApi createWeiboApi(Context context, String appKey) {
    return createApi(context, appKey);
  }
}

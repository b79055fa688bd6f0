/*
 * Stand-in for the Weibo SDK's auth info (the SDK's AuthInfo, named WeiboAuthInfo in this tree):
 * the app key, redirect address and scope a Weibo sign-in asks with.
 */
package unnamed;

import android.content.Context;

public class WeiboAuthInfo {
  final Context context;
  final String appKey;
  final String redirectUrl;
  final String scope;

  public WeiboAuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    this.context = context;
    this.appKey = appKey;
    this.redirectUrl = redirectUrl;
    this.scope = scope;
  }
}

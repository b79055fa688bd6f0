/*
 * Stand-in for the Weibo SDK's log helper (the SDK's LogUtil, named WeiboLog in this tree).
 */
package unnamed;

import android.util.Log;

public final class WeiboLog {
  private WeiboLog() {}

  public static void d(String tag, String message) {
    Log.d(tag, message);
  }
}

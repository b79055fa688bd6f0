/*
 * Looks for a coupon code in the clipboard text. When the first clip item starts with
 * CLIPBOARD_COUPON_START_PREFIX, the code is cut out from between two currency markers and kept in
 * the static pendingCouponCode. The user is then sent either straight to the redeem page or to
 * login first. Once a code is found, the clipboard is overwritten with empty text, so the next
 * check finds nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public final class ClipboardCouponHelper {
  /**
   * Static so startRedeemCouponActivity can still read the code after the login detour; stays null
   * until a code is found.
   */
  private static String pendingCouponCode = null;
  private static final String CLIPBOARD_COUPON_START_PREFIX = "【示例出行】";
  private static final char CLIPBOARD_COUPON_START_SYMBOL_1 = '\uFFE5';
  private static final char CLIPBOARD_COUPON_START_SYMBOL_2 = '¥';

  /**
   * 检测剪切板中的优惠码
   */
  @SuppressLint("NewApi")
  public static boolean detectClipboardCoupon(final Activity activity) {
    CharSequence clipContent = null;
    String couponCode = null;

    // 系统版本3.0以下和以上，使用不同的剪切板
    if (CompatUtils.isHoneycombOrLater()) {
      ClipboardManager clipboard =
          (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
      if (!clipboard.hasPrimaryClip() || null == clipboard.getPrimaryClip()) {
        return false;
      }
      ClipData clipData = clipboard.getPrimaryClip();
      if (null != clipData && clipData.getItemCount() > 0) {
        ClipData.Item clipItem = clipData.getItemAt(0);
        if (null != clipItem) {
          clipContent = clipItem.getText();
        }
      }
    } else {
      android.text.ClipboardManager clipboard =
          (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
      clipContent = clipboard.getText();
    }

    if (TextUtils.isEmpty(clipContent)) {
      return false;
    }

    String content = clipContent.toString();
    if (content.startsWith(CLIPBOARD_COUPON_START_PREFIX)) {
      //“ ¥” 和 “¥ ”之间开始截取。
      String startSymbol = " " + CLIPBOARD_COUPON_START_SYMBOL_2;
      String endSymbol = "" + CLIPBOARD_COUPON_START_SYMBOL_2 + " ";
      // Worked example: PREFIX + " ¥AB12¥ " has " ¥" at index 6 and the last "¥ " at 12, so
      // substring(8, 12) gives "AB12". Requiring endIndex > startIndex + 1 rejects " ¥ ", where
      // both markers would share one ¥.
      int startIndex = content.indexOf(startSymbol);
      if (startIndex > 0) {
        int endIndex = content.lastIndexOf(endSymbol);
        if (endIndex > startIndex + 1) {
          couponCode = content.substring(startIndex + 2, endIndex);
        }
      } else {
        // This form is tried only when no " ¥" is found, and takes the text between the first and
        // last CLIPBOARD_COUPON_START_SYMBOL_1.
        startIndex = content.indexOf(CLIPBOARD_COUPON_START_SYMBOL_1);
        if (startIndex > 0) {
          int endIndex = content.lastIndexOf(CLIPBOARD_COUPON_START_SYMBOL_1);
          if (endIndex > startIndex) {
            couponCode = content.substring(startIndex + 1, endIndex);
          }
        }
      }

    }

    if (!TextUtils.isEmpty(couponCode)) {
      pendingCouponCode = couponCode;

      // 已登录则直接显示优惠码详情页，未登录则跳转至登录页面
      boolean isLogin = PrefsUtils.getBoolean("IsLogin", false);
      if (isLogin) {
        startRedeemCouponActivity(activity);
      } else {
        Intent intent = new Intent();
        intent.setClassName(activity.getApplicationContext(),
            "com.ixratia.ucar.activity.login.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 101);
      }

      // 清空剪贴板
      if (CompatUtils.isHoneycombOrLater()) {
        ClipboardManager clipboard =
            (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("ucarClipData", "");
        clipboard.setPrimaryClip(clip);
      } else {
        android.text.ClipboardManager clipboard =
            (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText("");
      }
    }
    // Returns false on every path, even after a page was started.
    return false;
  }

  /**
   * 开启优惠码详情页面 RedeemCouponActivity
   */
  public static void startRedeemCouponActivity(Context context) {
    Intent intent = new Intent();
    // Puts pendingCouponCode under "code", so it passes null if no code has been detected yet.
    intent.setClassName(context, "com.lorvalix.biz.mine.redeem.activity.RedeemCouponActivity");
    Bundle bundle = new Bundle();
    bundle.putString("code", pendingCouponCode);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }
}

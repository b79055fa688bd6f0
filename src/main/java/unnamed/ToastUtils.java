/*
 * Shows a short toast, cancelling the previous one so messages don't pile up; null or empty text
 * is ignored.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
  static Toast toast;

  public static void showToast(String showStr) {
    if (!TextUtils.isEmpty(showStr)) {
      if (toast != null) {
        toast.cancel();
      }
      toast = Toast.makeText(ImageLoader.getContext(), showStr, Toast.LENGTH_SHORT);
      toast.show();
    }
  }
}

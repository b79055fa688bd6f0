/*
 * Stand-in for the Weibo SDK's sign-in listener (the SDK's WeiboAuthListener, named
 * WeiboAuthCallback in this tree). The tree's implementors name its two result methods in two ways
 * (onComplete or onSuccess, onWeiboError or onFailure); each pair is one method, and an
 * implementor overrides one name of each pair.
 */
package unnamed;

import android.os.Bundle;
import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthCallback {
  void onCancel();

  default void onComplete(Bundle values) {
    onSuccess(values);
  }

  default void onSuccess(Bundle values) {
    onComplete(values);
  }

  default void onWeiboError(WeiboException e) {
    onFailure(e);
  }

  default void onFailure(WeiboException e) {
    onWeiboError(e);
  }
}

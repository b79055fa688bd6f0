/*
 * Stand-in for the Weibo SDK's access token (the SDK's Oauth2AccessToken, named OAuthToken in this
 * tree). expiresIn holds the time the token runs out, in milliseconds since the epoch; a sign-in
 * answer gives "expires_in" in seconds from now. The tree names the user's id both uid and userId.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public class OAuthToken {
  public String uid = "";
  public String userId = "";
  public String accessToken = "";
  public long expiresIn;

  public OAuthToken() {}

  /** The token in a sign-in answer, or null when there is no answer. */
  public static OAuthToken parse(Bundle bundle) {
    if (bundle == null) {
      return null;
    }
    OAuthToken token = new OAuthToken();
    token.uid = bundle.getString("uid", "");
    token.userId = token.uid;
    token.accessToken = bundle.getString("access_token", "");
    String expires = bundle.getString("expires_in");
    if (!TextUtils.isEmpty(expires) && !"0".equals(expires)) {
      try {
        token.expiresIn = System.currentTimeMillis() + Long.parseLong(expires) * 1000;
      } catch (NumberFormatException e) {
        token.expiresIn = 0;
      }
    }
    return token;
  }

  public static OAuthToken fromBundle(Bundle bundle) {
    return parse(bundle);
  }

  public boolean isSessionValid() {
    return !TextUtils.isEmpty(accessToken) && expiresIn != 0 && System.currentTimeMillis() < expiresIn;
  }

  @Override
  public String toString() {
    return "uid: " + uid + ", access_token: " + accessToken + ", expires_in: " + expiresIn;
  }
}

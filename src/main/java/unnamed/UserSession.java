/*
 * Holds a context, a uid string and a UserInfoProvider for the user. refreshSession, clearSession
 * and launchUrl have empty bodies, and getUserID, getUid and getInstance return null.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

/**
 * 用户session类<br>
 *
 */
public final class UserSession {
    public Context context = null;


    // 用户信息信息
    String uid = "";

    static {
        ELibrary.getLibrary().i1("ODQz");
    }

    /**
     * 更新session
     */
    final void refreshSession() {
    }

    /**
     * 清除用户session
     */
    final void clearSession() {
    }

    /**
     * 获取用户uid
     */
    public final String getUserID() {
        return null;
    }

    /**
     * 获取SessionID
     */
    public final String getUid() {
        return null;

    }


    private static UserSession instance;

    /**
     * Returns a singleton instance of {@link UserSession}
     */
    public static UserSession getInstance() {
        return null;
    }


    /**
     * Package-private and static, so only classes in this package call it, and no instance is
     * needed.
     */
    static void launchUrl(Context c, String url) {
    }

    // 用户信息的提供
    public UserInfoProvider userInfoProvider = null;
}

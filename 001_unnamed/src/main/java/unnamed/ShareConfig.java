package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class ShareConfig {

    static {
        ELibrary.getLibrary().i1("ODc0");
    }

    public static String getWeiboAppKey(Context context) {
        return null;
    }

    public static String getWeiboRedirectUrl(Context context) {
        return null;
    }

    public static String getWxAppId(Context context) {
        return null;
    }

    public static String getQqAppId(Context context) {
        return null;
    }
}

/*
 * Declares a singleton accessor and a static share by channel flag; the constructor is private,
 * getInstance returns null and share does nothing.
 */
package unnamed;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.common.share.bean.ShareEntity;

public final class ShareManager {

    private static ShareManager instance;

    static {
        ELibrary.getLibrary().i1("ODcy");
    }

    private ShareManager() {

    }

    public static ShareManager getInstance() {
        return null;
    }

    public static void share(Activity context, int channel, ShareEntity share) {
    }

}

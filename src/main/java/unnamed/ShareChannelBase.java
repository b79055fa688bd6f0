/*
 * Common base for share channels that holds the Context each channel shares from. Subclasses may
 * replace that Context, as WeChatShareChannel does with the application context. canHandle always
 * answers false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

public abstract class ShareChannelBase {
    public Context context;

    static {
        ELibrary.getLibrary().i1("ODU5");
    }

    public ShareChannelBase(Context context) {
        this.context = context;
    }

    public static boolean canHandle(Context context, Intent intent) {
        return false;
    }

    /** Starts the intent when some activity takes it, and answers whether one was started. */
    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

}

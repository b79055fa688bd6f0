package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded patch jar is kept: one file in the app's private patch folder.
 */
public final class PatchStorage {
    public static File getPatchFile(Context context) {
        return new File(context.getDir("patch", Context.MODE_PRIVATE), "patch.jar");
    }
}

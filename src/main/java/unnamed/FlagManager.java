/*
 * Holds an enabled flag that starts true and a shown flag that starts false; its constructor is
 * private.
 */
package unnamed;

import com.edog.ELibrary;

public final class FlagManager {
    private boolean enabledFlag = true;
    private boolean shownFlag = false;

    private static FlagManager instance;

    public final void setShown(boolean b) {}

    public static FlagManager getInstance() {
        return null;
    }

    private FlagManager() {}

    static {
        ELibrary.getLibrary().i1("OTc2");
    }
}

package unnamed;

import com.edog.ELibrary;

/**
 * Holds gatekeeper flags. The new-push flag is resolved once, when the instance is built.
 */
public final class GateKeeperConfig {
    private static GateKeeperConfig instance;
    public boolean useNewPush;
    public String firstValue;
    public String secondValue;
    public int version;

    static {
        ELibrary.getLibrary().i1("NTEx");
    }

    /**
     * If the flag cache is loaded, it must contain the new-push key, because a missing entry is
     * unboxed and throws.
     */
    private GateKeeperConfig() {
        useNewPush = false;
        firstValue = "";
        secondValue = "";
        version = 0;
        // Use the cached flag values when they are loaded, otherwise read the flag directly
        useNewPush = BooleanFlagStore.flagCache == null
                ? BooleanFlagStore.isFlagged("Android_GateKeeper_Use_NewPush")
                : BooleanFlagStore.flagCache.get("Android_GateKeeper_Use_NewPush").booleanValue();
    }

    public static GateKeeperConfig getInstance() {
        return null;
    }

    public final void onEventBackgroundThread(GateKeeperEvent event) {}
}

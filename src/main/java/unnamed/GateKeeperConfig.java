package unnamed;

import com.edog.ELibrary;
import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.monitor.EventIdGenerator;
import com.lorvalix.UCARDeviceSDK.push.CPushClient;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;

import de.greenrobot.event.EventBus;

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

    /**
     * Built on first use, and then told of push host switches through the event bus.
     */
    public static synchronized GateKeeperConfig getInstance() {
        if (instance == null) {
            instance = new GateKeeperConfig();
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    /**
     * The DNS check moved the push domain: a running old push client follows it.
     */
    public final void onEventBackgroundThread(GateKeeperEvent event) {
        if (useNewPush || UCarApplication.getcPushClient() == null) {
            return;
        }
        firstValue = PilotApp.getPushDomain();
        secondValue = String.valueOf(EnvConfig.PUSH_PORT);
        CPushClient.changeTarget(EventIdGenerator.nextEventId(), "", firstValue, EnvConfig.PUSH_PORT);
    }
}

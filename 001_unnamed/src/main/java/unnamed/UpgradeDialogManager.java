package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.common.upgrade.UpdateInfo;

public class UpgradeDialogManager implements UpgradeDialogShower {
    private static UpgradeDialogManager instance;

    static {
        ELibrary.getLibrary().i1("ODg3");
    }

    /**
     * Broadcasts an UpgradeEvent with finished set, through the default EventBus, to any
     * subscriber.
     */
    static void postFinishedEvent() {
        UpgradeEvent event = new UpgradeEvent();
        event.finished = true;
        EventBus.getDefault().post(event);
    }

    public static void resetInstance() {
    }

    @Override
    public final void showUpdate(final Activity activity, UpdateInfo info) {
    }
}

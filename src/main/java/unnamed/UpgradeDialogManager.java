package unnamed;

import de.greenrobot.event.EventBus;

import android.app.Activity;

import com.edog.ELibrary;
import com.lorvalix.common.upgrade.UpdateInfo;
import com.lorvalix.common.upgrade.UpgradeInfo;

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
        instance = null;
    }

    /**
     * Asks to upgrade to info's version; "focus" makes it forced (refusing quits the app).
     */
    @Override
    public final void showUpdate(final Activity activity, UpdateInfo info) {
        instance = this;
        UpgradeRequest request = new UpgradeRequest(info.address, info.newver, "", info.address.substring(info.address.lastIndexOf('/') + 1));
        UpgradeHelper helper = new UpgradeHelper(activity, request, new UpgradeListenerAdapter(this));
        UpgradeInfo upgradeInfo = new UpgradeInfo();
        upgradeInfo.address = info.address;
        upgradeInfo.msg = info.msg;
        upgradeInfo.newver = info.newver;
        upgradeInfo.focus = Boolean.TRUE.equals(info.focus);
        helper.upgradeInfo = upgradeInfo;
        helper.forceType = upgradeInfo.focus ? 1 : 0;
        helper.setFileName(request.fileName);
        helper.showMessage(info.msg);
    }
}

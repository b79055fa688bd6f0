/*
 * Confirm dialog for removing drivers from MyUserDrivers. The left button does nothing. The right
 * button puts the ids of the chosen drivers into the activity's delete request and sends it, with
 * DriverDeleteCallback handling the answer.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;

public final class DriverDeleteDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("NjE5");
    }

    final MyUserDrivers activity;
    final String message;
    final String[] options;

    public DriverDeleteDialogListener(MyUserDrivers activity, String message, String[] options) {
        this.activity = activity;
        this.message = message;
        this.options = options;
    }

    @Override
    public void onLeftButtonClick(int position) {
        
    }

    @Override
    public void onRightButtonClick(int position) {
        // The selected drivers (options) stop being favourites.
        activity.deleteRequest.setDriverIds(MyUserDrivers.toDriverIdList(options));
        // The same request object on the activity is reused, so each confirm overwrites its driver
        // ids.
        MapiRequestDispatcher.send(activity, activity.deleteRequest, new DriverDeleteCallback(this));
    }
}

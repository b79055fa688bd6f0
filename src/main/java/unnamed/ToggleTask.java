package unnamed;

import com.edog.ELibrary;

/**
 * PermissionCallback tied to its ContactsPermissionRunnable. onResult receives whether permission
 * was granted.
 */
final class ToggleTask extends PermissionCallback {
    final ContactsPermissionRunnable owner;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTE0");
    }

    ToggleTask(ContactsPermissionRunnable contactsPermissionRunnable) {
        this.owner = contactsPermissionRunnable;
    }

    public final void onResult(boolean granted) {
        // Granted: the contacts load off the main thread as on the first try; refused: the
        // loading indicator goes away.
        if (granted) {
            new Thread(owner).start();
        } else {
            owner.activity.showLoading(false);
        }
    }
}

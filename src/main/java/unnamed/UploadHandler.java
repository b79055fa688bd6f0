/*
 * Android Handler that FileUploadScheduler creates for its delayed upload messages; it keeps a
 * reference back to that scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class UploadHandler extends Handler {

    static {
        ELibrary.getLibrary().i1("ODQ3");
    }

    UploadHandler(FileUploadScheduler fuScheduler) {
        this.owner = fuScheduler;
    }

    final FileUploadScheduler owner;

    @Override
    public final void handleMessage(Message msg) {
    }
}

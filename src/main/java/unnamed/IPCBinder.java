/*
 * Binder stub for the plugin AIDL interface that only keeps a reference to the IPCService it
 * belongs to.
 */
package unnamed;

import com.lorvalix.plugin.service.AidlPlugService;
import com.lorvalix.plugin.service.IPCService;

public final class IPCBinder extends AidlPlugService.Stub {
    final IPCService service;

    public IPCBinder(IPCService paramIPCService) {
        this.service = paramIPCService;
    }
}

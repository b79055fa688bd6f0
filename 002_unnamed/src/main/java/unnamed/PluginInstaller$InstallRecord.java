package unnamed;

import com.ixratia.pluginlibrary.install.IInstallCallBack;

/**
 * Install entry holding a callback, package name and timestamp, tied to its PluginInstaller.
 */
final class InstallRecord {
    IInstallCallBack callback;
    String packageName;
    final PluginInstaller owner;
    long timestamp;

    private InstallRecord() {
        this.owner = PluginInstaller.this;
    }

    /**
     * The byte only selects this constructor. Its value is unused.
     */
    InstallRecord(byte b) {
        this();
    }
}

/*
 * Runnable that installs the downloaded plugin from the path kept in its plugin data, using the
 * context held by PluginDownloadCallback.
 */
package unnamed;

final class PluginInstallTask implements Runnable {
    final PluginDownloadCallback owner;

    PluginInstallTask(PluginDownloadCallback paramPluginDownloadCallback) {
        this.owner = paramPluginDownloadCallback;
    }

    @Override
    public final void run() {
        // getInstance creates the singleton if needed; install itself is static and is called on
        // the class.
        PluginInstaller.getInstance();
        PluginInstaller.install(this.owner.context, this.owner.pluginData.pluginPath, this.owner.pluginData);
    }
}

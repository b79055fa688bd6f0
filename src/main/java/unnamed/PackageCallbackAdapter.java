/*
 * Starts the InstallCallback's intent with that callback's context once onResult runs.
 */
package unnamed;

import com.edog.ELibrary;

/**
 * A PackageCallback that holds the InstallCallback it was built with.
 */
final class PackageCallbackAdapter implements PackageCallback {
    final InstallCallback callback;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQz");
    }

    @Override
    public final void onResult(String packageName) {
        // With no intent there is nothing to launch, and packageName is not read.
        if (callback.intent == null) {
            return;
        }
        // Launch exceptions are printed here and never reach the caller.
        try {
            PluginManager.startPluginActivity(callback.context, callback.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    PackageCallbackAdapter(InstallCallback installCallback) {
        this.callback = installCallback;
    }
}

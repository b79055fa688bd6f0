/*
 * Reports whether the device looks rooted and caches the answer for the process: true if starting
 * su succeeds, or if that fails and the build tags contain "test-keys".
 */
package unnamed;

import android.os.Build;

public final class RootChecker {
	private static Boolean rootCache = null;

	public static boolean isRooted() {
		if (rootCache == null) {
			Process process = null;
			try {
				process = Runtime.getRuntime().exec("su");
				rootCache = true;
			} catch (Exception e) {
				String buildTags = android.os.Build.TAGS;
				if (buildTags != null && buildTags.contains("test-keys"))
					rootCache = true;
				else
					rootCache = false;
			} finally {
				if (process != null)
					try {
						// The su process is only probed to see whether it starts, then destroyed.
						process.destroy();
					} catch (Exception ew) {
						// ignore
					}
			}
		}

		return rootCache;
	}
}

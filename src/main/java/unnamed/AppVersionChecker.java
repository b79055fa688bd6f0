/*
 * Classifies the current launch as first run, upgrade or unchanged version by comparing the
 * version name stored under "key_version_update_info" with the installed one, and saves the
 * installed name whenever it differs.
 */
package unnamed;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;

public final class AppVersionChecker {
	private static AppVersionChecker instance = null;
	// 安装状态
	public static final int LAUNCH_MODE_ORIGINAL = 1;

	public static final int LAUNCH_MODE_UPGRADE = 2;

	// 二次启动
	public static final int LAUNCH_MODE_RUNING = 3;

	// 版本未变化
	public int launchMode = LAUNCH_MODE_RUNING;

	private boolean checked = false;

	public static AppVersionChecker getInstance() {
		if (instance == null) {
			instance = new AppVersionChecker();
		}

		return instance;
	}

	/**
	 * Worked cases: nothing stored gives LAUNCH_MODE_ORIGINAL; stored "1.0" with "1.1" installed
	 * gives LAUNCH_MODE_UPGRADE; equal names give LAUNCH_MODE_RUNING.
	 */
	public final void checkLaunchMode() {
		String oldVersion = PrefsUtils.getString("key_version_update_info",
				"");

		String newVersion = getAppVersion();

		if (TextUtils.isEmpty(oldVersion)) {
			launchMode = LAUNCH_MODE_ORIGINAL;
			PrefsUtils.putString(
					"key_version_update_info", newVersion);
		} else {
			if (!newVersion.equals(oldVersion)) {
				launchMode = LAUNCH_MODE_UPGRADE;
				PrefsUtils.putString(
						"key_version_update_info", newVersion);
			} else {
				launchMode = LAUNCH_MODE_RUNING;
			}
		}
	}

	/**
	 * Returns "" when the package lookup throws.
	 */
	private static String getAppVersion() {
		String version = "";
		PilotApp app = PilotApp.getInstance();
		try {
			version = app.getPackageManager().getPackageInfo(
					app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

}

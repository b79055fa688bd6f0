package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;

import com.edog.ELibrary;
import com.lorvalix.base.activity.BaseActivity;

/**
 * 辅助工具类
 */
public final class AppUtils
{
	private static long lastUpdateTime;

	/**
	 * Runs once when the class is first loaded, before any of the static methods below can run.
	 */
	static
	{
		ELibrary.getLibrary().i1("MTgx");
	}

	private static long lastClickTime;

	/**
	 * True for a click within 500 ms of the previous one, which callers then ignore.
	 */
	public static synchronized boolean isFastClick()
	{
		long now = android.os.SystemClock.elapsedRealtime();
		boolean fast = now - lastClickTime < 500L;
		lastClickTime = now;
		return fast;
	}

	public static boolean isFastDoubleClick()
	{
		return isFastClick();
	}

	/**
	 * The Wi-Fi MAC address, or "" when it cannot be read.
	 */
	public static String getMacAddress(Context context)
	{
		android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		android.net.wifi.WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}

	public static boolean isDebugMode()
	{
		return false;
	}

	/**
	 * The market channel the package was built for (meta-data UMENG_CHANNEL), or null.
	 */
	public static String getChannelName(Context context)
	{
		return getMetaData(context, "UMENG_CHANNEL");
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity)
	{
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static String getDeviceId()
	{
		return com.lorvalix.base.application.PilotApp.getOrCreateDeviceId();
	}

	/**
	 * This package's info, or null when it cannot be read.
	 */
	public static PackageInfo getPackageInfo(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * An application meta-data value as text, or null when it is not there.
	 */
	public static String getMetaData(Context context, String key)
	{
		try
		{
			android.content.pm.ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static boolean isNetworkAvailable()
	{
		return isNetworkAvailable(ImageLoader.getContext());
	}

	public static boolean isNetworkAvailable(Context context)
	{
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * As its callers use it: the id of the resource named version1 of type version2 in this
	 * package (e.g. "dd_dimen_12px", "dimen"), or -1 when there is none.
	 */
	public static int compareVersion(Context context, String version1, String version2)
	{
		int id = context.getResources().getIdentifier(version1, version2, context.getPackageName());
		return id == 0 ? -1 : id;
	}

	/**
	 * True in the app's own process (named as the package), false in its other processes (push,
	 * plugins).
	 */
	public static boolean isMainProcess(Context context)
	{
		int pid = android.os.Process.myPid();
		android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes != null)
		{
			for (android.app.ActivityManager.RunningAppProcessInfo process : processes)
			{
				if (process.pid == pid)
				{
					return context.getPackageName().equals(process.processName);
				}
			}
		}
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P && context.getPackageName().equals(android.app.Application.getProcessName());
	}

	public static void openPage(BaseActivity activity, String dataHtml)
	{
	}

	static void showPage(BaseActivity activity, String dataHtml)
	{
	}
}

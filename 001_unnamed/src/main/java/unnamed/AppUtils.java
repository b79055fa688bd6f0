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

	public static String getChannelName(Context context)
	{
		return null;
	}

	public static DisplayMetrics getDisplayMetrics(Activity activity)
	{
		return null;
	}

	public static String getDeviceId()
	{
		return null;
	}

	public static PackageInfo getPackageInfo(Context context)
	{
		return null;
	}

	public static String getMetaData(Context context, String key)
	{
		return null;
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

	public static int compareVersion(Context context, String version1, String version2)
	{
		return 0;
	}

	public static boolean isMainProcess(Context context)
	{
		return false;
	}

	public static void openPage(BaseActivity activity, String dataHtml)
	{
	}

	static void showPage(BaseActivity activity, String dataHtml)
	{
	}
}

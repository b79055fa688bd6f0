package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvalix.sdk.filedownload.DownloadFileConfiguration;

import java.util.List;
import java.util.Map;

/**
 * 下载配置文件记录<br>
 * 文件名 ： file_download_list<br>
 * 下载文件路径作为key，下载链接作为value（只在WIFI下载时附加标记）
 */
public final class DownloadPreferences {
	// 配置文件
	private static SharedPreferences prefs = null;

	/**
	 * 获取配置文件
	 * @param context 上下文
	 * @return 下载配置文件
	 */
	private static SharedPreferences getPrefs(Context context) {
		// Caches the preferences from the first context passed in.
		if (prefs == null) {
			prefs = context.getSharedPreferences("file_download_list", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	/**
	 * 移除下载记录<br>
	 * 以下载文件路径作为key移除
	 * @param url 下载文件路径
	 */
	public static void removeDownload(Context context, String url) {
		if (url == null) {
			return;
		}
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.remove(url);
		// commit writes synchronously before returning.
		editor.commit();
	}

	/**
	 * 保存下载文件路径及对应的下载链接
	 * @param context 上下文
	 * @param url 下载文件路径，作为key
	 * @param value 下载链接
	 * @param isWifiOnly 是否只在WIFI下载
	 */
	public static synchronized void saveDownload(Context context, String url, String value, Boolean isWifiOnly) {
		if(url == null || value == null) {
			return;
		}
		SharedPreferences.Editor editor = getPrefs(context).edit();
		// isWifiOnly is unboxed here, so null throws NullPointerException.
		if(isWifiOnly) {   // 只在WIFI下载标记
			// The marker is appended to the link: "x" is stored as "xflag_iswifionly".
			editor.putString(url, value + "flag_iswifionly");
		} else {
			editor.putString(url, value);
		}
		editor.commit();
	}

	/**
	 * 是否没有下载记录
	 * @param context 上下文
	 * @return boolean,true没有记录，false有记录
	 */
	public static boolean hasNoDownloads(Context context) {
		Map<String, ?> list = getPrefs(context).getAll();
		// A null map counts as empty.
		return list != null ? list.isEmpty() : true;
	}

	/**
	 * 加载下载记录<br>
	 * 不验证记录对应的文件是否存在
	 * @param context 上下文
	 * @param configurations 下载配置列表
	 */
	public static void loadDownloads(Context context, List<DownloadFileConfiguration> configurations) {
		// Appends to configurations without clearing it.
		Map<String, ?> list = getPrefs(context).getAll();
		for(Map.Entry<String, ?> entry : list.entrySet()) {   // 加载所有下载记录
			// The cast relies on every value being a String, which saveDownload ensures.
			String wifiFlag = (String)entry.getValue();
			// A null value keeps the wifi-only default of true.
			boolean isWifiOnly = true;   // 默认只在WIFI网络下生效

			if(wifiFlag != null && wifiFlag.contains("flag_iswifionly")) {   // 获取标记，去除WIFI标记文本
				// replace removes every occurrence of the marker, not only the suffix.
				wifiFlag = wifiFlag.replace("flag_iswifionly", "");
				isWifiOnly = true;
			} else if(wifiFlag != null) {
				isWifiOnly = false;
			}
			configurations.add(new DownloadFileConfiguration(entry.getKey(), wifiFlag, isWifiOnly));
		}
	}

}

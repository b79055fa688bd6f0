/*
 * Reads a plugin's saved data from a preferences file named after its package, where the JSON is
 * stored under the package name as key, and turns it into a PluginDataExt.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.lorvalix.plugin.PluginDataExt;

public final class PluginDataStore {
    public static PluginDataExt load(Context context, String packageName) {
        PluginDataExt pluginData = new PluginDataExt();
        SharedPreferences prefs;
        // mode 4 (multi-process) is used from API 11 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            prefs = context.getSharedPreferences(packageName, Context.MODE_MULTI_PROCESS);
        else
            prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        // A missing file, a missing key or an empty value leaves the fresh PluginDataExt created
        // above as the result. Otherwise the value returned by json2Data replaces it.
        String json = "";
        if (prefs != null)
            json = prefs.getString(packageName, "");
        if (!TextUtils.isEmpty(json))
            pluginData = pluginData.json2Data(json);
        return pluginData;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.lorvalix.plugin.PluginDataExt;

public final class PluginDataStore {
    public static PluginDataExt load(Context paramContext, String paramString) {
        PluginDataExt pluginData = new PluginDataExt();
        SharedPreferences prefs;
        // mode 4 (multi-process) is used from API 11 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            prefs = paramContext.getSharedPreferences(paramString, Context.MODE_MULTI_PROCESS);
        else
            prefs = paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
        String json = "";
        if (prefs != null)
            json = prefs.getString(paramString, "");
        if (!TextUtils.isEmpty(json))
            pluginData = pluginData.json2Data(json);
        return pluginData;
    }
}

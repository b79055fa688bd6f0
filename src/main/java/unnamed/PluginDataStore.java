package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.lorvalix.plugin.PluginDataExt;

public final class PluginDataStore {
    public static PluginDataExt load(Context paramContext, String paramString) {
        PluginDataExt localPluginDataExt = new PluginDataExt();
        SharedPreferences localSharedPreferences;
        // mode 4 (multi-process) is used from API 11 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            localSharedPreferences = paramContext.getSharedPreferences(paramString, Context.MODE_MULTI_PROCESS);
        else
            localSharedPreferences = paramContext.getSharedPreferences(paramString, Context.MODE_PRIVATE);
        String str = "";
        if (localSharedPreferences != null)
            str = localSharedPreferences.getString(paramString, "");
        if (!TextUtils.isEmpty(str))
            localPluginDataExt = localPluginDataExt.json2Data(str);
        return localPluginDataExt;
    }
}

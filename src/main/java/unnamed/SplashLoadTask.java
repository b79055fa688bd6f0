/*
 * Runs the splash start-up work. It checks the launch mode, resets DNS and starts monitoring, then
 * builds and sends the batch request for every flag name while seeding the flag cache with the
 * stored values. It then either goes straight on to the main map or loads the advertising banner.
 * checkLaunchMode runs first because the banner decision at the end reads its result.
 */
package unnamed;

import android.text.TextUtils;

import com.ixratia.ucar.activity.pilot.SplashActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class SplashLoadTask implements Runnable {
    final SplashActivity activity;

    public SplashLoadTask(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public final void run() {
        AppVersionChecker.getInstance().checkLaunchMode();
        DnsHostUtil.reset();
        AppMonitorManager monitorM = new AppMonitorManager();
        monitorM.startMonitor();
        LbsControlClient lbsControlClient = new LbsControlClient(activity.app.getApplicationContext());
        StringBuffer batchControlUrlBuilder = new StringBuffer(lbsControlClient.batchControlUrl);
        // "uid=" goes straight after the base URL; no separator is added here.
        batchControlUrlBuilder
                .append("uid=")
                .append(lbsControlClient.uid);
        batchControlUrlBuilder
                .append("&mapiVersion=")
                .append(lbsControlClient.previousVersion);

        batchControlUrlBuilder
                .append("&appVersion=")
                .append(lbsControlClient.appVersion);

        batchControlUrlBuilder.append("&moduleNames=");

        // For the names a and b the URL ends "&moduleNames=a,b"; commas go only between names, and
        // an empty list leaves the parameter empty.
        ArrayList<String> allModuleNames = BooleanFlagStore.getFlagNames();
        for (int i = 0; i < allModuleNames.size(); i++) {
            String moduleName = allModuleNames.get(i);
            if (i != 0) {
                batchControlUrlBuilder.append(",");
            }
            batchControlUrlBuilder.append(moduleName);

            // 将GateKeeper中存下来的开关状态设置到缓存中
            boolean value = BooleanFlagStore.isFlagged(moduleName);
            // The cache is created lazily, and each stored value is cached before the server
            // answers, so lookups work meanwhile.
            if (BooleanFlagStore.flagCache == null) {
                BooleanFlagStore.flagCache = new HashMap<String, Boolean>();
            }
            BooleanFlagStore.flagCache.put(moduleName, value);
        }
        LogUtils.logDebug("Gatekeeper AllModules 请求参数：" + batchControlUrlBuilder.toString());
        // The callback gets the client and the same name list to match server results to flags.
        ImageLoader.getRequestLoader().load(batchControlUrlBuilder.toString(), new BatchControlCallback(lbsControlClient, allModuleNames), "");

        //启动图片
        String bannerUrl = PrefsUtils.getString("key_loading_pic_sec", "");
        // The banner is skipped when no URL is saved or the launch mode is not the running mode.
        if (TextUtils.isEmpty(bannerUrl) || AppVersionChecker.getInstance().launchMode != AppVersionChecker.LAUNCH_MODE_RUNING) {
            // 不需要设置广告图片
            SplashActivity.scheduleGoToMainMap(activity, true);
        } else {
            // 设置广告图片
            SplashActivity.loadBanner(activity, bannerUrl);
            // After the banner load starts, a navigation runnable is posted on the image loader's
            // handler.
            ImageLoader.getHandler().post(new SplashNavigateRunnable(this));
        }

    }
}

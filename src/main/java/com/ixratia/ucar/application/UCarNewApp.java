/*
 * Starts the application: it installs the crash handler, loads the environment config and
 * preferences, and then does the rest only in the main process. That rest configures and starts
 * the wallet service, picks the map mode, and clears the local cache once per version change. It
 * also refreshes the dynamic key, resets and restarts the push connection, fetches hosts, and
 * schedules deferred init work. The push connection takes one of two paths, chosen by
 * GateKeeperConfig.useNewPush. The new path keeps UcarPushService alive with a repeating alarm.
 * The old path opens a CPushClient connection to a stored or default host.
 */
package com.ixratia.ucar.application;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.lorvalix.UCARDeviceSDK.push.CPushClient;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.basecommon.push.service.UcarPushService;

import unnamed.AppInitializer;
import unnamed.CityContext;
import unnamed.DynamicKeyManager;
import unnamed.LocationClientHolder;
import unnamed.DbManager;
import unnamed.CrashHandler;
import unnamed.CrashReportDelayTask;
import unnamed.AppUtils;
import unnamed.HostChangeHelper;
import unnamed.LogAdapter;
import unnamed.ConnectionListener;
import unnamed.StatsInfoProvider;
import unnamed.GateKeeperConfig;
import unnamed.PushEventMessage;
import unnamed.ServiceLocator;
import unnamed.ImageLoader;
import unnamed.PrefsUtils;
import unnamed.LogUtils;
import de.greenrobot.event.EventBus;
import unnamed.AppInitRunnable;

public class UCarNewApp extends PilotApp {
  @Override public void onCreate() {
    super.onCreate();
    ImageLoader.instance.init(this);
    //全局未捕获异常处理
    CrashHandler crashHandler = CrashHandler.getInstance();
    Context appContext = getContext();
    // The previous default handler is saved before this one replaces it, so CrashHandler still has
    // it to hand uncaught exceptions on to.
    crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    if (AppUtils.isMainProcess(appContext)) {
      // The crash report task runs on its own thread, and only in the main process.
      new Thread(new CrashReportDelayTask(crashHandler)).start();
    }
    // Config and preferences are loaded here, ahead of the main-process block, which reads
    // EnvConfig values and PrefsUtils keys.
    EnvConfig.reloadEnvConfig();
    PrefsUtils.init(this);
    if (AppUtils.isMainProcess(this)) {
      // The debug flag, logger and config are all set on the wallet service before init is called.
      ServiceLocator.getWalletService().setDebugMode(EnvConfig.IS_DEBUG);
      ServiceLocator.getWalletService().setLogger(new LogAdapter());
      ServiceLocator.getWalletService().setConfig(new ConnectionListener());
      ServiceLocator.getWalletService()
          .init(this, new StatsInfoProvider(), "M", getTdChannelId(), "600351",
              getOrCreateDeviceId(), EnvConfig.MONITOR_URL, EnvConfig.MONITOR_PORT + "");
      CityContext cityContext = CityContext.getInstance();
      cityContext.responseType = cityContext.cityMode;
      // A stored flag of 0 keeps cityMode, and so does any value other than 1 or 2. For example, a
      // stored 2 is used as it is, while a stored 5 falls back to cityMode.
      if (PrefsUtils.getInt("key_map_flag", 0) != 0) {
        cityContext.responseType = PrefsUtils.getInt("key_map_flag", 0);
        if (cityContext.responseType != 1 && cityContext.responseType != 2) {
          cityContext.responseType = cityContext.cityMode;
        }
      }
      // Only mode 2 creates the location client and initializes the Baidu map SDK.
      if (CityContext.getInstance().responseType == 2) {
        pushHelper = new LocationClientHolder(this);
        SDKInitializer.initialize(this);
      }
      // An empty stored version is just recorded. A different one runs the release step when
      // DbManager.isSupported() is false and is then overwritten, so this happens once per
      // version change.
      String localVersion = PrefsUtils.getString("localCacheVersion", "");
      if (!"".equals(localVersion)) {
        if (!"600351".equals(localVersion)) {
          if (!DbManager.isSupported()) {
            AppInitializer.getInstance();
            AppInitializer.release();
            LogUtils.logDebug("update version delete DB filed localVersion=[" + localVersion + "]");
          }
          PrefsUtils.putString("localCacheVersion", "600351");
        }
      } else {
        PrefsUtils.putString("localCacheVersion", "600351");
      }
      if (!DynamicKeyManager.valid()) {
        DynamicKeyManager.refreshKey();
      }
      ServiceLocator.getWalletService().onEvent(this, "APP_start");
      GateKeeperConfig gateKeeperConfig = GateKeeperConfig.getInstance();
      //清理掉新的
      Context context = getContext();
      ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(PendingIntent
          .getService(context, 0, new Intent(context, UcarPushService.class),
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      // The cancel just above uses the same request code and intent as the alarm set below, so it
      // clears any repeating alarm left over from an earlier start.
      EventBus.getDefault().post(new PushEventMessage());
      //清理掉旧的
      CPushClient.stop("-1", PilotApp.instance.getTopActivityClassName());
      if (gateKeeperConfig.useNewPush) {
        //新长连接
        LogUtils.logDebug("isUseNewPush");
        Intent service = new Intent(getContext(), UcarPushService.class);
        try {
          getContext().startService(service);
          Context serviceContext = getContext();
          //每10秒定时启动一次推送服务
          AlarmManager manager = (AlarmManager) serviceContext.getSystemService(Context.ALARM_SERVICE);
          Intent intent = new Intent(serviceContext, UcarPushService.class);
          PendingIntent pendingIntent =
              PendingIntent.getService(serviceContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
          // The first start comes 10 seconds from now, and RTC_WAKEUP fires it even while the
          // device is asleep.
          manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 1000,
              10 * 1000, pendingIntent);
        } catch (Exception e) {
          // Failures from startService or the alarm setup are reported here and not rethrown, so
          // onCreate goes on to fetch hosts and schedule init.
          ServiceLocator.getWalletService().reportException("push_service_exception", e);
          e.printStackTrace();
        }
      } else {
        //旧长连接
        PilotApp app = PilotApp.instance;
        byte[] availableTypes = { 3 };
        String pushHostIp = PrefsUtils.getString("key_push_host_ip", "");
        String pushHostPort = PrefsUtils.getString("key_push_host_port", "");
        String ip;
        int port;
        // The stored host is used only when both the IP and the port are non-empty. If either is
        // missing, both fall back to the push domain and EnvConfig.PUSH_PORT.
        if (TextUtils.isEmpty(pushHostIp) || TextUtils.isEmpty(pushHostPort)) {
          ip = PilotApp.getPushDomain();
          port = EnvConfig.PUSH_PORT;
        } else {
          ip = pushHostIp;
          port = Integer.valueOf(pushHostPort);
        }
        // The endpoint actually chosen is recorded on the shared GateKeeperConfig instance.
        gateKeeperConfig.firstValue = ip;
        gateKeeperConfig.secondValue = String.valueOf(port);
        LogUtils.logDebug("CPUSH pushHostIp:" + ip + "  pushHostPort:" + port);
        CPushClient.init("-1", app.getTopActivityClassName(), PilotApp.getOrCreateDeviceId(), PilotApp.getContext(),
            null, availableTypes, ip, port);
      }
      HostChangeHelper.fetchHost(this, "3", null, null, null);
      setPermission(this.getPackageName());
      // onCreate runs on the main thread, so this Handler posts to the main looper, and
      // AppInitRunnable runs about 10 ms after onCreate returns.
      new Handler().postDelayed(new AppInitRunnable(this), 10);
    }
    // This line is logged in every process, including those that skip the block above.
    LogUtils.logDebug("LIFE.PilotApp onCreate");
  }

  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }
}

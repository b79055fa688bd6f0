/*
 * Application subclass that installs MultiDex, publishes itself through a static instance, and
 * caches its Resources and AssetManager. Most static methods are thin wrappers over PrefsUtils
 * keys: server endpoints that fall back to EnvConfig defaults until a setter stores an override,
 * the login flag, account fields, a device id and a stored time offset. saveAccount writes the
 * account state, logout clears it, and getAccount reads the same keys back, returning null when
 * name and tel are both empty. The instance methods read a JSON asset, the first signing
 * certificate and the top running task.
 */
package com.lorvalix.base.application;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.HostUrlModel;
import com.lorvalix.sdk.HostApplication;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.LocationClientHolder;
import unnamed.LocationInfo;
import unnamed.DeviceInfo;
import unnamed.PrefsUtils;
import unnamed.RefreshConfig;
import unnamed.ServiceLocator;

/**
 * Baseframe中自定义 Application
 */
public class PilotApp extends HostApplication {
    public LocationInfo sdkConfig;
    // 地址
    public HostUrlModel hostUrlModel;

    public BaseCityInfo cityInfo;
    public BaseCityInfo serviceCityInfo;
    public LocationClientHolder pushHelper;
    private String cachedTag = null;
    public String cachedText = "";
    /**
     * Shared lazy cache: whichever of getResources or getAssets runs first fills it from
     * super.getResources(), and both then reuse it.
     */
    private Resources cachedResources;

    private AssetManager cachedAssets;

    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the application's
     * onCreate has run.
     */
    public static PilotApp instance;

    public static PilotApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the attached base context, and
        // runs before onCreate so that classes in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    /**
     * Reports the build-time EnvConfig.IS_DEBUG flag; the method is final, so subclasses cannot
     * change the answer.
     */
    @Override
    public final boolean isDebug() {
        return EnvConfig.IS_DEBUG;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }

    @Override
    public AssetManager getAssets() {
        // Returns the cached AssetManager once it is set. Otherwise it takes the assets from the
        // cached Resources, so both accessors stay consistent. It falls back to super.getAssets()
        // only when super.getResources() returned null.
        if (cachedAssets != null) {
            return cachedAssets;
        }
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        if (cachedResources != null) {
            cachedAssets = cachedResources.getAssets();
            return cachedAssets;
        }
        return super.getAssets();
    }
    @Override
    public Resources getResources() {
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        return cachedResources;
    }
    public static String getOrCreateDeviceId() {
        String deviceId = PrefsUtils.getString("key_device_id", "");
        // Generates and stores a new id when none is stored or the stored one lacks the android_
        // prefix. Otherwise the stored value is reused, so later calls return the same id.
        if (TextUtils.isEmpty(deviceId) || !deviceId.startsWith("android_")) {
            deviceId = DeviceInfo.getDeviceId();
            PrefsUtils.putString("key_device_id", deviceId);
        }
        return deviceId;
    }
    public static void setPushChecked(boolean state) {
        PrefsUtils.putBoolean("push_is_check", state);
    }

    /**
     * 是否有新的推送消息
     */
    public static void setHaveMsg(boolean bl) {
        PrefsUtils.putBoolean("key_have_msg", bl);
    }

    /**
     * Defaults to false when the key was never set; logout also resets it to false.
     */
    public static boolean isHaveMsg() {
        return PrefsUtils.getBoolean("key_have_msg", false);
    }

    /**
     * 获取服务器时间
     */
    public static Calendar getServerCalendar() {
        // The stored key_timestamp value acts as an offset added to the device clock: a stored
        // 5000 gives a calendar 5 seconds ahead of now.
        long timestamp = PrefsUtils.getLongCompat("key_timestamp")
                + System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timestamp);
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getServerCalendarWithOffset() {
        long time = PrefsUtils.getLongCompat("key_timestamp");
        RefreshConfig refreshConfig = RefreshConfig.RefreshConfigHolder.getInstance();
        // A maxAge of 0 is taken to mean the config is not loaded yet, so it is initialised and
        // refreshed before its value is used.
        if (refreshConfig.maxAge == 0) {
            refreshConfig.init();
            refreshConfig.refresh();
        }
        // maxAge is counted in seconds, hence the factor 1000: with maxAge 60 the result lies
        // 60000 ms beyond what getServerCalendar returns.
        time += (System.currentTimeMillis() + refreshConfig.maxAge * 1000);
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return calendar;

    }

    /**
     * Computes the same sum as getServerCalendar: the stored key_timestamp offset plus the current
     * time in milliseconds.
     */
    public static Calendar getTimestampCalendar() {
        long timestamp = PrefsUtils.getLongCompat("key_timestamp")
                + System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timestamp);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Each endpoint getter below returns the preference stored by its setter, or the matching
     * EnvConfig constant when nothing has been stored.
     */
    public static String getDomain() {
        return PrefsUtils.getString("domain", EnvConfig.BASE_URL);
    }
    public static String getHttpsDomain() {
        return PrefsUtils.getString("httpsdomain", EnvConfig.HTTPS_BASE_UTL);
    }

    public static void setDomain(String string) {
        PrefsUtils.putString("domain", string);
    }
    public static String getPushDomain() {
        return PrefsUtils.getString("pushdomain",
                EnvConfig.PUSH_URL);
    }

    public static void setPushDomain(String pushdomain) {
        PrefsUtils.putString("pushdomain", pushdomain);
    }

    public static String getNetManagerDomain() {
        return PrefsUtils.getString("netmanagerdomain",
                EnvConfig.PUSH_NEW_URL);
    }

    public static void setNetManagerDomain(String netManagerdomain) {
        PrefsUtils.putString("netmanagerdomain", netManagerdomain);
    }
    public static String getDefaultIp() {
        return PrefsUtils.getString("dnsdefaultip",
                EnvConfig.DNS_BASE_IP);
    }

    public static void setDefaultIp(String defaultIp) {
        PrefsUtils.putString("dnsdefaultip", defaultIp);
    }
    /**
     * The stored value may be a full URL or a bare host; getMonitorHost accepts both forms.
     */
    public static void setMonitorUrl(String monitorUrl) {
        PrefsUtils.putString("monitorurl", monitorUrl);
    }


    public static String getMonitorHost() {
        String url = PrefsUtils.getString("monitorurl",
                EnvConfig.MONITOR_URL);

        // Only values with an http or https scheme are cut down to their host. A bare host is
        // returned as stored, and a malformed URL falls through the catch with the full string
        // unchanged.
        if (url != null
                && (url.startsWith("http://") || url.startsWith("https://"))) { // 完整URL只取host
            try {
                url = new URL(url).getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return url;
    }
    public static void setWebDomain(String webdomian) {
        PrefsUtils.putString("webdomian", webdomian);
    }

    public static String getWebDomain() {
        return PrefsUtils.getString("webdomian",
                EnvConfig.WEB_URL);
    }
    public static void setLbsUrl(String lbsurl) {
        PrefsUtils.putString("lbsURL", lbsurl);
    }

    public static String getLbsUrl() {
        return PrefsUtils.getString("lbsURL", EnvConfig.LBS_URL);
    }

    /**
     * Stored preference, with the EnvConfig.IS_ENTRYPT constant as its default.
     */
    public static boolean isEntrypt() {
        return PrefsUtils.getBoolean("isEntrypt", EnvConfig.IS_ENTRYPT);
    }
    public static String getUuid() {
        return PrefsUtils.getString("key_uuid", "");
    }

    /**
     * Only sets the IsLogin flag; account details are stored separately through saveAccount.
     */
    public static void setLogin() {
        PrefsUtils.putBoolean("IsLogin", true);

    }

    public static boolean isLogin() {

        return PrefsUtils.getBoolean("IsLogin", false);
    }

    /**
     * A null account stores empty strings under every account key except account_Email. getAccount
     * then reports no account, because name and tel are both empty.
     */
    public static void saveAccount(Account acount) {
        if (acount == null) {
            saveAccountInfo("", "", "", "");
        } else {
            saveAccountInfo(acount.name, acount.tel, acount.countryCode,
                    acount.id);
        }
    }
    private static void saveAccountInfo(String name, String tel,
                                        String countryCode, String id) {
        saveNameAndTel(name, tel);
        PrefsUtils.putString("account_countrycode", countryCode);
        PrefsUtils.putString("account_Id", id);
    }

    /**
     * Shares the account_Name key with setAccountName, so whichever call runs last decides the
     * stored name.
     */
    public static void saveNameAndTel(String name, String tel) {
        PrefsUtils.putString("account_Name", name);
        PrefsUtils.putString("account_tel", tel);
    }
    public static void setAccountName(String name) {
        PrefsUtils.putString("account_Name", name);
    }

    public static void setAccountCountryCode(String countryCode) {
        PrefsUtils.putString("account_countrycode", countryCode);
    }
    /**
     * Reads tdconfig.json from assets in a single read whose buffer is sized by available(), then
     * returns its td_channel_id. Any exception, including a missing file or a missing key, leaves
     * the empty string as the result.
     */
    public final String getTdChannelId() {
        String channelId = "";
        try {
            InputStream is = getAssets().open("tdconfig.json");
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            String text = new String(buffer, "UTF-8");

            // Parse the JSON-formatted string using the built-in JSONObject
            // parser class.
            JSONObject jo = new JSONObject(text);
            channelId = jo.getString("td_channel_id");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    /**
     * Clears the login flag, then the account fields through saveAccount(null), then the stored
     * contacts, poi and search-word strings and the message flag. account_Email is left in place.
     */
    public static void logout() {
        PrefsUtils.putBoolean("IsLogin", false);

        saveAccount(null);

        PrefsUtils.putString("key_contacts", "");
        PrefsUtils.putString("key_poi", "");
        PrefsUtils.putString("key_search_word", "");
        PrefsUtils.putBoolean("key_have_msg", false);
    }
    public static Account getAccount() {
        Account bean = new Account();
        bean.name = PrefsUtils.getString("account_Name", "");
        bean.tel = PrefsUtils.getString("account_tel", "");
        bean.countryCode = PrefsUtils.getString(
                "account_countrycode", "");
        bean.id = PrefsUtils.getString("account_Id", "");
        bean.email = PrefsUtils.getString("account_Email", "");
        // Returns null rather than an empty bean to signal that there is no account. Email alone
        // does not count, so an account with only an email set is reported as absent.
        if (bean.name.equals("") && bean.tel.equals("")) {
            return null;
        }
        return bean;
    }

    public static void setAccountEmail(String string) {
        PrefsUtils.putString("account_Email", string);
    }

    public static String getAccountEmail() {
        return PrefsUtils.getString("account_Email", "");
    }
    /**
     * Decodes the first signing certificate's bytes as a UTF-8 string and passes it to the coupon
     * service's encode. Returns the empty string if any step throws.
     */
    public final String getAppSignature() {
        String result = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            Signature s = packageInfo.signatures[0];
            String signature = new String(s.toByteArray(), "UTF-8");
            result = ServiceLocator.getCouponService().encode(signature);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    public final String getTopActivityClassName() {

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the most recent one; returns the empty string when the list
        // is null or empty.
        List<RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti != null && rti.size() != 0) {
            return rti.get(0).topActivity.getClassName();
        } else {
            return "";
        }
    }
}

/*
 * A MonitorApi implementation that records nothing and only hands out event ids. initialize
 * creates a single instance once and installs it as ServiceLocator's walletService, and
 * getWalletService calls it when that slot is empty. The tracking, logging, session and config
 * methods have empty bodies, and getChannel and getTags return null. The interface's default
 * methods, such as init and reportDnsError, therefore end in these empty methods.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

/**
 * 空操作行为监测实现
 */
public class NoOpMonitorApi implements MonitorApi {

    private static NoOpMonitorApi instance;

    static {
        ELibrary.getLibrary().i1("ODQ1");
    }

    /**
     * Installs the one instance as the monitor service.
     */
    public static void initialize() {
        // Only the first call creates the instance. Every call then writes that instance into the
        // slot, replacing any other implementation stored there in the meantime.
        if (instance == null) {
            instance = new NoOpMonitorApi();
        }
        ServiceLocator.Services.walletService = instance;
    }

    /**
     * Neither the instance nor the service slot is cleared, so the same object keeps serving.
     */
    public static void release() {
    }

    @Override
    public final void initMonitor(Context context, UserInfoProvider userInfoProvider, String monitorHost, String appName, String appVersion, String channelId, String appKey, String cityId) {
    }

    @Override
    public final void clearSession() {
    }

    @Override
    public final void setConfig(NettyChannelListener nettyChannelListener) {
    }


    @Override
    public final void setCityId(String cityId) {
    }

    @Override
    public final void setUserProperty(String key, String value) {
    }

    @Override
    public final void trackEventDetail(Context context, String eventKey, Object objParam, String eventValue, String eventType, String bussType) {
    }

    @Override
    public final void trackPageView(Context context, String pageUrl) {
    }

    @Override
    public final void trackEvent(Context context, String eventKey, Object objParam) {
    }

    @Override
    public final void trackEvent(Context context, String eventKey, String eventValue, String eventType, String bussType, String eventId) {
    }

    /**
     * Ids still have to be unique with monitoring off: a random UUID without dashes.
     */
    @Override
    public final String newEventId() {
        // Removing the four dashes from a 36-character UUID leaves 32 hex characters.
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public final void onPause(Context context) {
    }

    @Override
    public final void onResume(Context context) {
    }

    @Override
    public final void logError(String message, Throwable error, String tag, Object data, String type) {
    }

    @Override
    public final void logException(String tag, Throwable throwable) {
    }

    @Override
    public final void trackCustomEvent(String category, String action, String label, String value) {
    }

    @Override
    public final void setAppProperty(String key, String value) {
    }

    @Override
    public final void setReportEnabled(boolean enabled) {
    }

    @Override
    public final void setDebugMode(boolean debug) {
    }

    @Override
    public final void setLogger(MonitorLogger logger) {
    }

    // 渠道号
    @Override
    public final String getChannel() {
        // Callers get null, not an empty channel name.
        return null;
    }

    /**
     * Gets monitor tag array.
     *
     * @return monitor tag array
     */
    @Override
    public final String[] getTags() {
        // Callers get null, not an empty array, so they must check before reading the tags.
        return null;
    }

}

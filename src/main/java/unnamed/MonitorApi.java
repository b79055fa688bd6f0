package unnamed;

import android.content.Context;

/**
 * 用户行为监测api
 *
 *
 */
public interface MonitorApi {
    /**
     * 初始化用户行为监测实现
     *
     */
    void initMonitor(Context context, UserInfoProvider userInfoProvider, String monitorHost,
                     String appName, String appVersion, String channelName, String appKey, String cityId);

    /**
     * 设置用户当前所在城市ID
     *
     * @param cityId
     */
    void setCityId(String cityId);

    /**
     * 增加应用属性
     *
     * @param key   属性键
     * @param value 属性值
     */
    void setAppProperty(String key, String value);

    /**
     * 增加用户属性
     *
     * @param key   属性键
     * @param value 属性值
     */
    void setUserProperty(String key, String value);

    /**
     * 用户浏览某个页面，应用于基本的事件
     *
     * @param pageUrl      页面URL
     */
    void trackPageView(Context context, String pageUrl);

    /**
     * 进入/退出页面时 ，应用于基本的事件
     *
     * @param context
     */
    void onPause(Context context);

    /**
     * Counterpart of onPause, for when a page comes back to the front. Pass the same Context that
     * was given to onPause, so an implementation can pair the two calls for that page.
     */
    void onResume(Context context);

    /**
     * 设置启用日志
     *
     * @param debug
     */
    void setDebugMode(boolean debug);

    /**
     * 是否允许上报
     *
     * @param canReport
     */
    void setReportEnabled(boolean canReport);

    /**
     * 应用于基本的事件
     *
     * @param eventKey   事件KEY
     * @param eventParam 事件附加参数
     */
    void trackEvent(Context context, String eventKey, Object eventParam);

    /**
     * 带描述、类型与请求event_id的事件(如请求耗时)
     */
    void trackEvent(Context context, String eventKey, String eventValue, String eventType, String bussType, String eventId);

    /**
     * 新的唯一事件id, 每个mapi请求带一个(event_id)
     */
    String newEventId();

    /**
     * 应用于自定义的事件
     *
     * @param category
     * @param action
     * @param label
     * @param value
     */
    void trackCustomEvent(String category, String action, String label, String value);

    /**
     * 应用于详细事件调用
     *
     * @param eventKey
     * @param eventCode
     * @param eventValue
     * @param eventType
     * @param bussType
     */
    void trackEventDetail(Context context, String eventKey, Object eventCode,
                          String eventValue, String eventType, String bussType);

    /**
     * 应用于日志输出方法
     *
     * @param description
     * @param error
     */
    void logException(String description, Throwable error);

    /**
     * 错误调用方法
     * @param message
     * @param error
     * @param tag
     * @param data
     * @param type
     */
    void logError(String message, Throwable error, String tag, Object data, String type);


    /**
     * 经用于清楚Session调用
     */
    void clearSession();

    /**
     * 监控日志信息
     *
     * @param logger
     */
    void setLogger(MonitorLogger logger);

    /**
     * 配置监控信息
     *
     * @param listener
     */
    void setConfig(NettyChannelListener listener);


    /**
     * 获取渠道
     */
    String getChannel();

    /**
     * Gets monitor tag array.
     *
     * @return monitor tag array
     */
    String[] getTags();


    /**
     * Event without a value.
     */
    default void trackEvent(Context context, String eventKey) {
        trackEvent(context, eventKey, null);
    }

    default void onEvent(Context context, String eventKey) {
        trackEvent(context, eventKey, null);
    }

    default void recordEvent(Context context, String eventKey) {
        trackEvent(context, eventKey, null);
    }

    default void track(Context context, String eventKey) {
        trackEvent(context, eventKey, null);
    }

    default void track(Context context, String eventKey, Object eventParam) {
        trackEvent(context, eventKey, eventParam);
    }

    default void logEvent(Context context, String eventKey, Object eventParam) {
        trackEvent(context, eventKey, eventParam);
    }

    default void reportEvent(Context context, String eventKey, String eventValue) {
        trackEvent(context, eventKey, eventValue);
    }

    default void reportException(String description, Throwable error) {
        logException(description, error);
    }

    default void reportException(String message, Throwable error, String tag, Object data, String type) {
        logError(message, error, tag, data, type);
    }

    default void reportError(String description, Throwable error) {
        logException(description, error);
    }

    /**
     * A host that resolved to another address than the expected one.
     */
    default void reportDnsError(String host, String expectedIp, String localIp, String remark) {
        trackCustomEvent("dns_error", host, expectedIp + "/" + localIp, remark);
    }

    /**
     * Starts monitoring: reports go to host:port under appName, appVersion and channel, as the
     * device deviceId.
     */
    default void init(Context context, UserInfoProvider userInfoProvider, String appName, String channel, String appVersion,
                      String deviceId, String host, String port) {
        initMonitor(context, userInfoProvider, host + ":" + port, appName, appVersion, channel, deviceId, "");
    }
}

/*
 * Collects monitoring records (events, routes, exceptions, device details, DNS results and debug
 * logs) as string maps in one static queue, which CMonitorService drains and sends. init creates
 * the single client kept on UCarApplication, loads the queue from CMonitorUtil.getMessage, queues
 * an init event and a device record, and then starts CMonitorService and its alarm. Each add
 * method copies identity fields from that stored client, adds a time formatted by CConstant.SDF,
 * and passes the map to addMessage, which trims the oldest entries and saves the queue with
 * CMonitorUtil.saveMessage. Static flags switch each record kind on or off, and isOpen switches
 * everything. Records are dropped while no client is stored, so init must run before anything
 * else.
 */
package com.lorvalix.UCARDeviceSDK.monitor;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lorvalix.UCARDeviceSDK.application.UCarApplication;
import com.lorvalix.UCARDeviceSDK.commons.CAlarmManager;
import com.lorvalix.UCARDeviceSDK.commons.CConstant;
import com.lorvalix.UCARDeviceSDK.utils.CLog;
import com.lorvalix.UCARDeviceSDK.utils.CUtils;
import com.lorvalix.UCARDeviceSDK.utils.StringUtils;
import com.renbeto.framework.netty.facade.NettyClient;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class CMonitorClient {
    /**
     * Read only by addLogMessage. Log records are queued only while this is true, and it starts
     * false.
     */
    private static boolean debug;
    /**
     * Master switch, checked first by init, addMessage and every add method. While it is false,
     * nothing is queued and init returns without creating a client.
     */
    private static boolean isOpen = true;
    private static boolean isEventOpen = true;
    private static boolean isRouteOpen = true;
    private static boolean isDNSOpen = true;
    private static boolean isExceptionOpen = true;
    private static boolean isLogOpen = true;
    private NettyClient nettyClient;
    /**
     * Pending records shared by every caller. addMessage fills it and CMonitorService.sendMessage
     * drains it through pollMessage. init replaces it with the queue returned by
     * CMonitorUtil.getMessage.
     */
    protected static ConcurrentLinkedQueue<Map<String, String>> monitorCacheList = new ConcurrentLinkedQueue<>();
    /**
     * The queue's size is kept here so that trimming and sendMessage can read it without walking
     * the queue. Every add, remove and poll must adjust it, and init resets it to the size of the
     * loaded queue.
     */
    protected static AtomicInteger cacheListSize = new AtomicInteger(0); // 缓存的原子计数

    private String clientId;
    private String userId;
    private String userType;
    private String imei;
    private String openId;
    private String deviceType;
    private String channel;
    /**
     * init and changeTarget write host and port. CMonitorService.onCreate reads them when it
     * builds the NettyClient.
     */
    public volatile String host;
    public volatile int port;
    /**
     * CMonitorService unboxes this as the heartbeat delay and period in seconds, so it must be
     * non-null before a channel connects.
     */
    public  Integer interval ;
    private String appVersion;
    private String cityId;
    private Context context;
    private Notification notification;

    /**
     * The first successful call wins: it returns early when isOpen is false or a client already
     * exists, and throws when host is null. deviceInfo must be non-null, because its fields are
     * read directly.
     */
    public static void init(String eventId, String currentInfo, String clientId, Context context, Notification notification, String host, int port,DeviceInfo deviceInfo) {
        if (!isOpen) {
            return;
        }
        if (UCarApplication.getcMonitorClient() != null) {
            return;
        }
        if (host == null) {
            throw new RuntimeException("CMonitorClient => host is null");
        }
        CMonitorClient cMonitorClient = new CMonitorClient();
        // The client is registered before its fields are filled and before the two add calls,
        // because those add methods look the client up through UCarApplication and drop the record
        // when none is found.
        UCarApplication.setcMonitorClient(cMonitorClient);

        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String deviceSystemVersion = Build.VERSION.RELEASE;
        cMonitorClient.clientId = clientId;
        cMonitorClient.notification = notification;
        cMonitorClient.context = context;
        cMonitorClient.userId = deviceInfo.userId;
        cMonitorClient.userType = deviceInfo.userType;
        cMonitorClient.imei = deviceInfo.imei;
        cMonitorClient.openId = deviceInfo.openId;
        // The device type is fixed as "android" and is not taken from DeviceInfo.
        cMonitorClient.deviceType = "android";
        cMonitorClient.channel = deviceInfo.channel;
        cMonitorClient.interval=deviceInfo.interval;
        cMonitorClient.appVersion = deviceInfo.appVersion;
        cMonitorClient.cityId = deviceInfo.cityId;
        cMonitorClient.host = host;
        cMonitorClient.port = port;
        // This assigns the static shared queue, not a per-instance field. The counter is then
        // resynced so that addMessage trims against the loaded entries.
        cMonitorClient.monitorCacheList = CMonitorUtil.getMessage();
        cacheListSize.set(cMonitorClient.monitorCacheList.size());
        // The remark is clientId:host:port, for example "c1:h.example:9000" for client "c1", host
        // "h.example" and port 9000.
        addEventMessage(eventId, currentInfo, null, "CMonitorClient=>init", StringUtils.dealNullMessage(clientId) + ":" + StringUtils.dealNullMessage(host) + ":" + port);
        addDeviceMessage(cMonitorClient.deviceType, deviceBrand, deviceModel, deviceSystemVersion, deviceInfo.mobileOperator, deviceInfo.deviceStatus, deviceInfo.screenResolution,deviceInfo.cityId ,deviceInfo.deviceRemark);
        Intent intent = new Intent(context, CMonitorService.class);
        // If starting the service or the alarm throws, the client is unregistered so a later init
        // can try again. Records queued above stay in the queue.
        try {
            context.startService(intent);
            CAlarmManager.startMonitorServiceAlarm(context);
        } catch (Exception e){
            CLog.e("CMonitorClient => start monitor service failed", e);
            UCarApplication.setcMonitorClient(null);
            return ;
        }


    }

    /**
     * The change is recorded before the switch. The method needs a registered client and needs
     * CMonitorService.onCreate to have passed in its NettyClient through setNettyClient.
     */
    public static void changeTarget(String eventId, String currentInfo, String host, int port) {
        addEventMessage(eventId, currentInfo, null, "CMonitorClient=>changeTarget", StringUtils.dealNullMessage(host) + ":" + port);
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        cMonitorClient.host = host;
        cMonitorClient.port = port;
        cMonitorClient.nettyClient.setHostAndPort(host, String.valueOf(port));
    }

    /**
     * The method does nothing when UCarApplication has no context. The stop event is queued while
     * the client is still registered. Once the client is cleared, every add method drops records
     * until init runs again.
     */
    public static void stop(String eventId, String currentInfo) {
        if (UCarApplication.getContext() == null) {
            return;
        }
        addEventMessage(eventId, currentInfo, null, "CMonitorClient=>stop", "");
        CAlarmManager.stopMonitorServiceAlarm(UCarApplication.getContext());
        Intent intent = new Intent(UCarApplication.getContext(), CMonitorService.class);
        UCarApplication.getContext().stopService(intent);
        UCarApplication.setcMonitorClient(null);

    }

    /**
     * A client must already be registered, since the result of the lookup is used without a check.
     */
    public static void setUserId(String userId) {
        UCarApplication.getcMonitorClient().userId = userId;
    }

    /**
     * The method is synchronized on the class, so additions from addAll and from other threads run
     * one at a time. Trimming happens before the new map is added.
     */
    public static synchronized void addMessage(Map<String, String> map) {
        if (!isOpen) {
            return;
        }
        //抛弃掉超过缓存的数据
        for (int i = cacheListSize.get() - CMonitorConstant.MAX_NUM.intValue(); i > 0; i--) {
            // remove() throws NoSuchElementException when the queue is already empty, for example
            // after a concurrent drain. The exception is ignored and the loop goes on.
            try {
                monitorCacheList.remove();
            } catch (Exception e) {
                //ignore
            }
            cacheListSize.decrementAndGet();
        }
        monitorCacheList.add(map);
        cacheListSize.incrementAndGet();
        // The whole queue is saved after every single addition.
        CMonitorUtil.saveMessage(monitorCacheList); // 持久化
    }

    /**
     * Returns the head, or null when the queue is empty. The counter is decremented on every call,
     * so callers should poll at most as many times as cacheListSize reported.
     */
    protected static Map<String, String> pollMessage() {
        Map<String, String> map = monitorCacheList.poll();
        cacheListSize.decrementAndGet();
        return map;
    }

    /**
     * Same as the six-argument form, with event_event_name set to null.
     */
    public static void addEventMessage(String eventId, String currentInfo, String orderId, String eventCode, String eventRemark) {
        addEventMessage(eventId, currentInfo, orderId, eventCode, eventRemark, null);
    }

    /**
     * Builds an event record. It returns silently when isOpen or isEventOpen is false, and logs at
     * debug level and returns when no client is registered.
     */
    public static void addEventMessage(String eventId, String currentInfo, String orderId, String eventCode, String eventRemark, String eventName) {
        if (!isOpen) {
            return;
        }
        if (!isEventOpen) {
            return;
        }

        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if(cMonitorClient == null) {
            CLog.d("CMonitorClient => addEventMessage client is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        map.put("current_info", currentInfo);
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_type", cMonitorClient.deviceType);
        map.put("device_channel", cMonitorClient.channel);
        map.put("app_version", cMonitorClient.appVersion);
        map.put("device_city_id", cMonitorClient.cityId);

        // The "type" key tells the record kinds apart, since sendMessage sends them together in
        // one JSON array.
        map.put("type", "event");
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("user_type", cMonitorClient.userType);

        map.put("event_order_id", orderId);
        map.put("event_event_code", eventCode);
        // The time is taken when the record is built, not when it is sent.
        map.put("event_event_time", CConstant.SDF.format(new Date()));
        map.put("event_event_remark", eventRemark);
        map.put("event_event_name", eventName);
        addMessage(map);
    }

    public static void addRouteMessage(String eventId, String currentInfo, String activityCode, String widgetCode, String routeEvent) {
        addRouteMessage(eventId, currentInfo, activityCode, widgetCode, routeEvent, null);
    }

    /**
     * Builds a route record, gated by isOpen and isRouteOpen. route_remark is null when the
     * five-argument form is used.
     */
    public static void addRouteMessage(String eventId, String currentInfo, String activityCode, String widgetCode, String routeEvent, String routeRemark) {
        if (!isOpen) {
            return;
        }
        if (!isRouteOpen) {
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorClient => addRouteMessage client is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        map.put("current_info", currentInfo);
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_type", cMonitorClient.deviceType);
        map.put("device_channel", cMonitorClient.channel);
        map.put("app_version", cMonitorClient.appVersion);
        map.put("device_city_id", cMonitorClient.cityId);

        map.put("type", "route");
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("user_type", cMonitorClient.userType);

        map.put("route_activity_code", activityCode);
        map.put("route_widget_code", widgetCode);
        map.put("route_event", routeEvent);
        map.put("route_time", CConstant.SDF.format(new Date()));
        map.put("route_remark", routeRemark);
        addMessage(map);

    }

    /**
     * Builds an exception record with the full stack trace of throwable as text. It is gated by
     * isOpen and isExceptionOpen.
     */
    public static void addExceptionMessage(String eventId, String currentInfo, String exceptionCode, Throwable throwable, String exceptionRemark) {
        if (!isOpen) {
            return;
        }
        if (!isExceptionOpen) {
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorClient => addExceptionMessage client is null");
            return;
        }
        // This default text is kept when throwable is null or when printing the trace fails.
        String exceptionStack = "系统异常";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            if (throwable != null) {
                throwable.printStackTrace(pw);
                exceptionStack = sw.toString();
            }
        } catch (Exception e) {
            CLog.e("记录异常信息异常", e);
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        map.put("current_info", currentInfo);
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_type", cMonitorClient.deviceType);
        map.put("device_channel", cMonitorClient.channel);
        map.put("app_version", cMonitorClient.appVersion);
        map.put("device_city_id", cMonitorClient.cityId);
        map.put("type", "exception");
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("user_type", cMonitorClient.userType);
        map.put("exception_code", exceptionCode);
        map.put("exception_stack", exceptionStack);
        map.put("exception_time", CConstant.SDF.format(new Date()));
        map.put("exception_remark", exceptionRemark);

        addMessage(map);
    }

    /**
     * Builds a device record. Only isOpen gates it, since there is no per-kind flag. deviceType
     * and city come from the arguments rather than from the client, the version goes under
     * device_app_version, and no event_id is set. The network type is read through CUtils at call
     * time.
     */
    public static void addDeviceMessage(String deviceType, String deviceBrand, String deviceModel, String deviceSystemVersion, String deviceMobileOperator, String deviceDeviceStatus, String deviceScreenResolution, String deviceCityId, String deviceRemark) {
        if (!isOpen) {
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorClient => addDeviceMessage client is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_type", deviceType);
        map.put("device_channel", cMonitorClient.channel);
        map.put("type", "device");
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("user_type", cMonitorClient.userType);
        map.put("device_app_version", cMonitorClient.appVersion);
        map.put("device_brand", deviceBrand);
        map.put("device_model", deviceModel);
        map.put("device_sys_version", deviceSystemVersion);
        // This needs UCarApplication's context at call time, not the context stored by init.
        map.put("device_net_type", CUtils.getCurrentNetType(UCarApplication.getContext()));
        map.put("device_mobile_operator", deviceMobileOperator);
        map.put("device_device_status", deviceDeviceStatus);
        map.put("device_screen_resolution", deviceScreenResolution);
        map.put("device_city_id", deviceCityId);
        map.put("device_remark", deviceRemark);
        map.put("device_time", CConstant.SDF.format(new Date()));
        addMessage(map);
    }

    /**
     * Builds a DNS record, gated by isOpen and isDNSOpen. The user id and user type appear under
     * both the user_ and the dns_ keys.
     */
    public static void addDNSMessage(String eventId, String currentInfo, String deviceDomain, String DNSIP, String DNSPOI, String DNSCityId) {
        if (!isOpen) {
            return;
        }
        if (!isDNSOpen) {
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorClient => addDNSMessage client is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("event_id", eventId);
        map.put("current_info", currentInfo);
        map.put("type", "dns");
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_channel", cMonitorClient.channel);
        map.put("device_type", cMonitorClient.deviceType);
        map.put("app_version", cMonitorClient.appVersion);
        map.put("device_city_id", cMonitorClient.cityId);
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("device_domain", deviceDomain);
        map.put("dns_ip", DNSIP);
        map.put("dns_user_type", cMonitorClient.userType);
        map.put("dns_user_id", cMonitorClient.userId);
        map.put("dns_poi", DNSPOI);
        map.put("dns_city_id", DNSCityId);
        map.put("dns_time", CConstant.SDF.format(new Date()));
        map.put("dns_app_version", cMonitorClient.appVersion);
        map.put("user_type", cMonitorClient.userType);
        addMessage(map);
    }

    /**
     * debug模式下生效
     *
     * @param LogTag
     * @param LogContent
     */
    public static void addLogMessage(String LogTag, String LogContent) {
        // The client check comes before the debug check, so a missing client is logged even when
        // debug is off.
        if (!isOpen) {
            return;
        }
        if (!isLogOpen) {
            return;
        }
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if (cMonitorClient == null) {
            CLog.d("CMonitorClient => addLogMessage client is null");
            return;
        }
        if (!debug) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("device_imei", cMonitorClient.imei);
        map.put("device_openid", cMonitorClient.openId);
        map.put("device_channel", cMonitorClient.channel);
        map.put("device_type", cMonitorClient.deviceType);
        map.put("app_version", cMonitorClient.appVersion);
        map.put("device_city_id", cMonitorClient.cityId);
        map.put("type", "log");
        map.put("client_id", cMonitorClient.clientId);
        map.put("user_id", cMonitorClient.userId);
        map.put("log_tag", LogTag);
        map.put("log_content", LogContent);
        map.put("log_time", CConstant.SDF.format(new Date()));
        map.put("user_type", cMonitorClient.userType);
        addMessage(map);
    }

    /**
     * Re-queues a batch one map at a time through addMessage, so trimming and saving apply to each
     * item. CMonitorService.sendMessage calls it to put back a batch that failed to send.
     */
    public static synchronized void addAll(List<Map<String, String>> maps) {
        for (Map<String, String> map : maps
                ) {
            addMessage(map);
        }
    }

    //*******setter&getter************************************************************************************************************
    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean _debug) {
        debug = _debug;
    }

    /**
     * Returns null, with a debug log, when no client is registered.
     */
    public static String getClientId() {
        CMonitorClient cMonitorClient = UCarApplication.getcMonitorClient();
        if(cMonitorClient == null) {
            CLog.d("CMonitorClient => getClientId client is null");
            return null;
        }
        return cMonitorClient.clientId;
    }

    /**
     * CMonitorService.onCreate calls this, and changeTarget needs it to have been called.
     */
    public void setNettyClient(NettyClient nettyClient) {
        this.nettyClient = nettyClient;
    }

    public Notification getNotification() {
        return notification;
    }

    public static boolean isOpen() {
        return isOpen;
    }

    /**
     * Turning this off drops new records and blocks init, but does not stop a service that is
     * already running.
     */
    public static void setIsOpen(boolean isMonitorOpen) {
        CMonitorClient.isOpen = isMonitorOpen;
    }

    public static boolean isEventOpen() {
        return isEventOpen;
    }

    public static void setIsEventOpen(boolean isEventOpen) {
        CMonitorClient.isEventOpen = isEventOpen;
    }

    public static boolean isRouteOpen() {
        return isRouteOpen;
    }

    public static void setIsRouteOpen(boolean isRouteOpen) {
        CMonitorClient.isRouteOpen = isRouteOpen;
    }

    public static boolean isDNSOpen() {
        return isDNSOpen;
    }

    public static void setIsDNSOpen(boolean isDNSOpen) {
        CMonitorClient.isDNSOpen = isDNSOpen;
    }

    public static boolean isExceptionOpen() {
        return isExceptionOpen;
    }

    public static void setIsExceptionOpen(boolean isExceptionOpen) {
        CMonitorClient.isExceptionOpen = isExceptionOpen;
    }

    public static boolean isLogOpen() {
        return isLogOpen;
    }

    public static void setIsLogOpen(boolean isLogOpen) {
        CMonitorClient.isLogOpen = isLogOpen;
    }

    /**
     * Does nothing when no client is registered. The new city goes into the device_city_id of
     * later event, route, exception, DNS and log records.
     */
    public static void setCityId(String cityId) {
        if(UCarApplication.getcMonitorClient() != null)
            UCarApplication.getcMonitorClient().cityId = cityId;
    }
}

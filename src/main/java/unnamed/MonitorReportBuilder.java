/*
 * Builds flat parameter maps for six report types: event, route, exception, device, DNS and log.
 * Each map starts from addCommonParams, which combines static values set through the setters with
 * the user identifiers read from UserSession at build time. Each type then adds a "type" key, its
 * own fields and a local timestamp in the pattern yyyy-MM-dd HH:mm:ss:SSS.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class MonitorReportBuilder {

    /**
     * These static values are empty strings until their setters run, and every map copies them;
     * openId is never assigned in this class, so device_openid is always an empty string.
     */
    private static String deviceId = "";
    private static String USER_TYPE_MEMBER = "";
    private static String channel = "";
    private static String appVersion = "";
    private static String cityId = "";
    private static String openId = "";


    public static void setCityId(String cityId) {
        MonitorReportBuilder.cityId = cityId;
    }

    public static void setDeviceId(String deviceId) {
        MonitorReportBuilder.deviceId = deviceId;
    }


    public static void setUserType(String userType) {
        USER_TYPE_MEMBER = userType;
    }

    public static void setChannel(String channel) {
        MonitorReportBuilder.channel = channel;
    }

    public static void setAppVersion(String appVersion) {
        MonitorReportBuilder.appVersion = appVersion;
    }


    /**
     * Adds nine common keys to the given map and returns that same map; client_id and user_id are
     * read from UserSession on each call.
     */
    private static HashMap addCommonParams(HashMap params) {
        params.put("device_imei", deviceId);
        params.put("device_openid", openId);
        params.put("device_type", "android");
        params.put("device_channel", channel);
        params.put("app_version", appVersion);
        params.put("device_city_id", cityId);
        params.put("user_type", USER_TYPE_MEMBER);
        params.put("client_id", UserSession.getInstance().getUid());
        params.put("user_id", UserSession.getInstance().getUserID());
        return params;
    }


    /**
     * event_event_time is the moment the map is built, not a time passed in.
     */
    public static Map buildEventParams(String event_id, String current_info, String event_order_id,
                                       String event_event_code, String event_event_remark, String event_event_name) {
        HashMap params = addCommonParams(new HashMap());
        params.put("type", "event");
        params.put("event_event_time", getDateFormat().format(new Date()));
        params.put("event_id", event_id);
        params.put("current_info", current_info);
        params.put("event_order_id", event_order_id);
        params.put("event_event_code", event_event_code);
        params.put("event_event_remark", event_event_remark);
        params.put("event_event_name", event_event_name);
        return params;
    }


    /**
     * route_remark is always present with a null value, which HashMap allows.
     */
    public static Map buildRouteParams(String event_id, String current_info, String route_activity_code, String route_widget_code,
                                       String route_event) {
        HashMap params = addCommonParams(new HashMap());
        params.put("event_id", event_id);
        params.put("current_info", current_info);
        params.put("type", "route");
        params.put("route_activity_code", route_activity_code);
        params.put("route_widget_code", route_widget_code);
        params.put("route_event", route_event);
        params.put("route_time", getDateFormat().format(new Date()));
        params.put("route_remark", null);
        return params;
    }

    /**
     * exception_time is read as milliseconds since the epoch and formatted, so "1000" becomes one
     * second past the epoch in the device's time zone. A non-numeric value such as "abc" is sent
     * unchanged, and a null or empty value uses the current time.
     */
    public static Map buildExceptionParams(String event_id, String current_info, String exception_code,
                                           Throwable exception_stack, String exception_remark, String exception_time) {
        // This default stays when exception_stack is null or printing the trace throws.
        String stack = "系统异常";
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            if (exception_stack != null) {
                exception_stack.printStackTrace(pw);
                stack = sw.toString();
            }
        } catch (Exception e) {
            MonitorLog.error("记录异常信息异常", e);
        }
        HashMap params = addCommonParams(new HashMap());
        params.put("type", "exception");
        params.put("event_id", event_id);
        params.put("current_info", current_info);
        params.put("exception_code", exception_code);
        params.put("exception_stack", stack);
        if (!TextUtils.isEmpty(exception_time)) {
            try {
                Long time = Long.valueOf(exception_time);
                params.put("exception_time", getDateFormat().format(new Date(time)));
            } catch (NumberFormatException e) {
                params.put("exception_time", exception_time);
            }

        } else {
            params.put("exception_time", getDateFormat().format(new Date()));
        }

        params.put("exception_remark", exception_remark);
        return params;
    }


    /**
     * device_city_id from addCommonParams is written again below with the same cityId value.
     */
    public static Map buildDeviceParams(String device_brand,
                                        String device_model, String device_sys_version, String device_mobile_operator,
                                        String device_device_status, String device_screen_resolution,
                                        String device_remark) {
        HashMap params = addCommonParams(new HashMap());
        params.put("type", "device");
        params.put("device_app_version", appVersion);
        params.put("device_brand", device_brand);
        params.put("device_model", device_model);
        params.put("device_sys_version", device_sys_version);


        // Network label: "wifi", a mobile generation from the subtype, or "default" for no active
        // network, another transport or an unlisted subtype; it stays empty when UserSession has
        // no context.
        String _spsj = "";

        if (UserSession.getInstance().context == null) {
            _spsj = "";
        } else {
            ConnectivityManager manager = (ConnectivityManager) UserSession.getInstance().context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission and returns null when
            // there is no active network.
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                _spsj = "default";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {// wifi
                _spsj = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // 移动网络
                int nSubType = info.getSubtype();

                // CDMA is grouped with GPRS; for example, NETWORK_TYPE_HSDPA gives "3G" and
                // NETWORK_TYPE_LTE gives "4G".
                if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA || nSubType == TelephonyManager.NETWORK_TYPE_GPRS) {
                    _spsj = "GPRS";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    _spsj = "EDGE";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS ||
                        nSubType == TelephonyManager.NETWORK_TYPE_HSDPA ||
                        nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A ||
                        nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 ||
                        nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    _spsj = "3G";
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    _spsj = "4G";
                } else {

                    _spsj = "default";
                }
            } else {
                _spsj = "default";
            }
            LogUtils.logDebug("网络类型：" + _spsj);
        }
        params.put("device_net_type", _spsj);


        params.put("device_mobile_operator", device_mobile_operator);
        params.put("device_device_status", device_device_status);
        params.put("device_screen_resolution", device_screen_resolution);
        params.put("device_city_id", cityId);
        params.put("device_remark", device_remark);
        params.put("device_time", getDateFormat().format(new Date()));
        return params;
    }

    /**
     * Unlike the other builders, this one generates its own event_id, which advances the shared
     * counter in MonitorEventIdGenerator, and takes current_info from MonitorUtils.
     */
    public static Map buildDnsParams(String device_domain, String dns_ip, String dns_hijack_ip, String dns_remark) {
        HashMap params = addCommonParams(new HashMap());
        params.put("type", "dns");
        params.put("event_id", MonitorEventIdGenerator.nextEventId());
        params.put("current_info", MonitorUtils.getCurrentInfo());
        params.put("device_domain", device_domain);
        params.put("dns_ip", dns_ip);

        params.put("dns_user_type", USER_TYPE_MEMBER);
        params.put("dns_user_id", UserSession.getInstance().getUserID());
        params.put("dns_city_id", cityId);
        params.put("dns_time", getDateFormat().format(new Date()));
        params.put("dns_app_version", appVersion);
        params.put("dns_hijack_ip", dns_hijack_ip);
        params.put("dns_remark", dns_remark);

        UserSession session = UserSession.getInstance();
        Double[] location;
        if (session.userInfoProvider == null) {
            MonitorLog.warn("no UidInterface");
            location = null;
        } else {
            location = session.userInfoProvider.getLocation();
        }
        // dns_poi is added only for exactly two coordinates, joined with a comma, e.g. {31.2,
        // 121.5} gives "31.2,121.5".
        if (null != location && location.length == 2) {
            params.put("dns_poi", location[0] + "," + location[1]);
        }

        return params;
    }

    /**
     * log_time is the moment the map is built.
     */
    public static Map buildLogParams(String log_tag, String log_content) {
        HashMap params = addCommonParams(new HashMap());
        params.put("type", "log");
        params.put("log_tag", log_tag);
        params.put("log_content", log_content);
        params.put("log_time", getDateFormat().format(new Date()));
        return params;
    }

    /**
     * A new formatter per call means concurrent builders never share one SimpleDateFormat, which
     * is not thread-safe; milliseconds follow a colon as three digits.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    }
}

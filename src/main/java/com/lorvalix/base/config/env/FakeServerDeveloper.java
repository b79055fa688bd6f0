package com.lorvalix.base.config.env;

/**
 * 配置文件_mock环境配置
 *
 */
public class FakeServerDeveloper {

    // ====================全局配置项====================

    /** 是否为DEBUG模式 */
    public static final boolean IS_DEBUG = true;
    /** 是否对网络请求参数加密 */
    public static final boolean IS_ENTRYPT = true;

    /** 是否开启埋点 */
    public static final boolean IS_BURIED_POINT = false;

    // ====================主站地址配置====================

    /** 主站的DNS IP地址配置  */
    public static final String DNS_BASE_IP ="http://10.101.68.59:8090";

    /** 主站地址配置 */
    public static final String BASE_URL = "http://10.101.68.59:8090/server/test1";

    /** 主站地址配置的https */
    public static final String HTTPS_BASE_UTL = "https://10.101.68.59";

    // ====================长连接接服务器配置====================

    /** 推送服务器地址 */
    public static final String PUSH_URL = "pushtest.app.example";

    /** 推送服务器端口 */
    public static final int PUSH_PORT = 9333;
    /** 监控服务器地址 */
    public static final String MONITOR_URL = "dmonitortest.app.example";
    /** 监控服务器端口 */
    public static final int MONITOR_PORT = 9333;

    // ====================第三方服务配置====================

    /** 网页地址配置 */
    public static final String WEB_URL = "http://mtest.app.example:9080";

    /** 网关地址 */
    public static final String GATEKEEPER_URL = "http://gatekeepertest.app.example";
    /** LBS服务器地址 */
    public static final String LBS_URL = "http://lbsservice.app.example/";
}

package com.lorvalix.base.config.env;

/**
 * 配置文件_本机环境(developLevel 6): every server is the stand-in on this machine. The address
 * comes from system properties: ucar.server (HTTP base, default http://localhost:8080),
 * ucar.push.host (default localhost) and ucar.push.port (default 9333), and the monitor's own
 * ucar.monitor.host (default the push host) and ucar.monitor.port (default 9334).
 */
public class EnvForLocal {

    private static final String SERVER = System.getProperty("ucar.server", "http://localhost:8080");
    private static final String PUSH_HOST = System.getProperty("ucar.push.host", "localhost");

    // ====================全局配置项====================

    public static final boolean IS_DEBUG = true;
    /** Parameters go in plain text (see SignatureUtil). */
    public static final boolean IS_ENTRYPT = false;
    public static final boolean IS_BURIED_POINT = false;

    // ====================主站地址配置====================

    public static final String DNS_BASE_IP = SERVER;
    public static final String BASE_URL = SERVER;
    public static final String HTTPS_BASE_UTL = SERVER;

    // ====================长连接接服务器配置====================

    public static final String PUSH_URL = PUSH_HOST;
    public static final String PUSH_NEW_URL = SERVER;
    public static final int PUSH_PORT = Integer.getInteger("ucar.push.port", 9333);
    public static final String MONITOR_URL = System.getProperty("ucar.monitor.host", PUSH_HOST);
    public static final int MONITOR_PORT = Integer.getInteger("ucar.monitor.port", 9334);

    // ====================第三方服务配置====================

    public static final String WEB_URL = SERVER;
    public static final String GATEKEEPER_URL = SERVER;
    public static final String LBS_URL = SERVER + "/";
}

/*
 * Holds the app's default settings as public static fields: debug, request encryption and tracking
 * switches, the main-site, push, monitor, web, gateway and location-service addresses, and the
 * push and monitor ports. Each field tagged with @Get carries the name under which an environment
 * class may supply a replacement. EnvConfig.reloadEnvConfig reads developLevel to pick that
 * environment class and copies the matching values over these defaults. Any field that the chosen
 * class does not declare keeps the value set here.
 */
package com.lorvalix.base.config;

import com.lorvalix.base.config.annotation.Get;

/**
 * 配置文件_基础类
 *
 */
public class BaseEnvConfig {
    public static final String APPVERSION = "600351";

    // 渠道号
    public static final String BASE_CID = "600350";
	/**	开发环境：0 开发环境，1 预上线环境，3 测试环境1，4 测试环境2，5 mock环境，6 本机(EnvForLocal)，其它值使用本类中的默认配置;
	 *  系统属性 ucar.developLevel 可覆盖(默认2) */

	public static int developLevel = Integer.getInteger("ucar.developLevel", 2);
	
	/** 配置版本号 */
	public static int build_number = 338;
	
	// ====================全局配置项====================

	/** 是否为DEBUG模式 */
	@Get("IS_DEBUG") public static boolean IS_DEBUG = false;
	/** 是否对网络请求参数加密 */
	@Get("IS_ENTRYPT") public static boolean IS_ENTRYPT = true;

	/** 是否开启埋点 */
	@Get("IS_BURIED_POINT") public static boolean IS_BURIED_POINT = false;


	// ====================主站地址配置====================

	/** 主站的DNS IP地址配置  */
	@Get("DNS_BASE_IP") public static String DNS_BASE_IP ="http://203.0.113.12";
	/** 主站地址配置 */
	@Get("BASE_URL") public static String BASE_URL = "http://mapiproxy.app.example";
	/** 主站地址配置的https */
	@Get("HTTPS_BASE_UTL") public static String HTTPS_BASE_UTL = "https://mapiproxy.app.example";

	// ====================长连接接服务器配置====================

	/** 推送服务器地址 */
    @Get("PUSH_URL") public static String PUSH_URL = "push.app.example";
	/** 通过http接口获取到推送的服务器地址 */
    @Get("PUSH_NEW_URL") public static String PUSH_NEW_URL = "http://netmanager.app.example";

	/** 推送服务器端口 */
	@Get("PUSH_PORT") public static int PUSH_PORT = 9333;
	/** 监控服务器地址 */
	@Get("MONITOR_URL") public static String MONITOR_URL = "dmonitor.app.example";
	/** 监控服务器端口 */
	@Get("MONITOR_PORT") public static int MONITOR_PORT = 9333;

	// ====================第三方服务配置====================

	/** 网页地址配置 */
	@Get("WEB_URL") public static String WEB_URL = "http://m.app.example";

	/** 网关地址 */
	@Get("GATEKEEPER_URL") public static  String GATEKEEPER_URL = "http://gatekeeper.app.example";
	/** LBS服务器地址 */
	@Get("LBS_URL") public static String LBS_URL = "http://lbsservice.app.example/";
}

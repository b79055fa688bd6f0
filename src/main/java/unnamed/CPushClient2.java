/*
 * Runs one push client as a static singleton and manages its start, retry and shutdown. startAsync
 * hands the arguments to a new thread that runs startWithRetry, which loops init then start until
 * start succeeds or stop() clears running. init checks the input, builds the instance, loads
 * NetInfo over HTTP and creates the core and secondary push objects; start then opens their
 * sockets and HTTP. The static running, isSuccess, instance and netManagerUrl are shared by every
 * thread and read by HttpApi and SecondaryPush. shouldReconnect counts failures reported after a
 * successful start and, at maxRetry, restarts the whole client asynchronously.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.ucardsdk.pushclient.exception.CNetException;

public final class CPushClient2 {
    /**
     * Set by startWithRetry and start, and cleared by every stop(); fetchNetInfo and the retry
     * loop stop once it is false, and SecondaryPush reconnects only while it is true.
     */
    protected static boolean running = false;
    /**
     * Number of shouldReconnect calls after a successful start that triggers a full restart; with
     * 10, the tenth call restarts instead of allowing a reconnect.
     */
    private static int maxRetry = 10;
    /**
     * True only after start() returned without an exception; while it is false, shouldReconnect
     * keeps the count at zero and returns false.
     */
    private static boolean isSuccess = false;
    /**
     * The single live client; null before init, after a failed init and after stop().
     */
    protected static CPushClient2 instance;
    /**
     * Read by HttpApi.post on each request; a value of 0 means post leaves that timeout unset.
     */
    public static int connectionTimeout;
    public static int soTimeout;
    protected NetInfo netInfo;
    protected String systemName = "default";
    /**
     * Milliseconds to wait between start retries and before each secondary reconnect; init rejects
     * values of 0 or below.
     */
    protected long reconnectInterval;
    protected PushConnection corePush;
    protected SecondaryPush secondaryPush;
    /**
     * Base URL that HttpApi.getNetInfo appends its path to; init copies its argument here only
     * while this is still empty, so a value set earlier through setNetManagerUrl wins.
     */
    public static volatile String netManagerUrl;
    protected PushListener listener;
    protected TagSource tagSource;
    protected ClientInfo clientParams;
    protected String appVersion;
    protected String deviceId;
    protected Context context;
    /**
     * Counts shouldReconnect calls since the last reset; it lives on the instance, so each rebuilt
     * instance starts again from 0.
     */
    private int retryCount = 0;

    /**
     * Returns at once; the blocking retry loop runs on the new thread, so the class lock is held
     * here only long enough to start it.
     */
    public static synchronized void startAsync(Context context, String deviceId,
                                               PushListener listener, TagSource tagSource, String appVersion,
                                               String netManagerUrl, long reconnectInterval, String systemName) {
        new Thread(new ClientStarter(context, deviceId, listener, tagSource,
                appVersion, netManagerUrl, reconnectInterval, systemName))
                .start();
    }

    public static synchronized void startWithRetry(Context context,
                                                   String deviceId, PushListener listener, TagSource tagSource,
                                                   String appVersion, String netManagerUrl, long reconnectInterval,
                                                   String systemName) {
        // Tears down any earlier instance first, so the init below never meets the
        // already-initialized guard.
        stop();
        // Must be true before init, because fetchNetInfo makes no request while running is false.
        running = true;
        try {
            init(context, deviceId, listener, tagSource, appVersion,
                    netManagerUrl, reconnectInterval, systemName);
        } catch (Exception e) {
            Logger.logException("CPushClient#start 1 error", e);
        }
        // Cleared before the loop so that a success from an earlier run does not skip this start.
        isSuccess = false;
        // Runs until one start succeeds or running is cleared. Every stop() clears it; the one
        // start makes on failure is undone before the wait. A failed try waits reconnectInterval and rebuilds the
        // instance. The class lock is held the whole time, so other static synchronized calls
        // wait.
        while (running && !isSuccess) {
            try {
                start();
                isSuccess = true;
            } catch (Exception e) {
                running = true;
                try {
                    Thread.sleep(reconnectInterval);
                } catch (InterruptedException e1) {
                    Logger.logException("CPushClient#start 2 error", e1);
                }
                try {
                    // The failed start() called stop(), which nulled the instance, so a fresh init
                    // is needed; if this init also fails, the next start() throws on the null
                    // instance and the loop waits again.
                    init(context, deviceId, listener, tagSource, appVersion,
                            netManagerUrl, reconnectInterval, systemName);
                } catch (Exception e1) {
                    Logger.logException("CPushClient#start 3 error", e1);
                }
            }
        }
    }

    /**
     * 初始化,比如检测参数,创建实例
     *
     * @param context           android上下文
     * @param deviceId          终端设备Id
     * @param listener          消息监听回调
     * @param tagSource         标签来源
     * @param appVersion        app版本
     * @param netDiscoveryUrl   服务地址
     * @param reconnectInterval 重连间隔
     */
    private static synchronized boolean init(Context context, String deviceId,
                                             PushListener listener, TagSource tagSource, String appVersion,
                                             String netDiscoveryUrl, long reconnectInterval, String systemName)
            throws Exception {
        Logger.debug("CPushClient#init");
        // A second call while an instance exists returns false and leaves it untouched; only
        // stop() or a failed init clears it.
        if (instance != null) {
            Logger.error("CPushClient#init 已经被初始化 ,所以这次不执行");
            return false;
        }
        // An empty deviceId or URL, a null listener, tagSource or context, or an interval of 0 or
        // less fails before anything is built; appVersion and systemName may be null.
        if (StringUtils2.isEmpty(deviceId) || listener == null
                || tagSource == null || StringUtils2.isEmpty(netDiscoveryUrl)
                || null == context || reconnectInterval <= 0) {
            Logger.error("CPushClient#init 参数为空");
            throw new CNetException("CPushClient#init 参数为空");
        }

        try {
            // Published before fetchNetInfo runs, because fetchNetInfo and HttpApi.getNetInfo read
            // the static instance for its params and listener.
            instance = new CPushClient2();
            instance.context = context;
            instance.deviceId = deviceId;
            instance.listener = listener;
            instance.tagSource = tagSource;
            instance.appVersion = appVersion;
            if (StringUtils2.isEmpty(netManagerUrl)) {
                Logger.error(" !!!!!!!!!!!!!!  netManagerUrl " + netDiscoveryUrl);
                netManagerUrl = netDiscoveryUrl;
            }
            Logger.error("#### client.netManagerUrl ##### " + netManagerUrl);
            instance.reconnectInterval = reconnectInterval;

            // clientInfo.systemName is fixed to "3" and the systemName argument goes into
            // networkType; HttpApi.getNetInfo sends these as "sdkv" and "sys".
            ClientInfo clientInfo = new ClientInfo();
            clientInfo.appVersion = appVersion;
            clientInfo.deviceId = deviceId;
            clientInfo.systemName = "3";
            clientInfo.networkType = systemName;
            instance.clientParams = clientInfo;

            // Blocks for up to four requests with a 1 s pause after each failure; if all fail it
            // throws, and the catch below clears the instance.
            fetchNetInfo();
            instance.corePush = new PushConnection(instance);
            instance.secondaryPush = new SecondaryPush(instance);
            // Assigned after the push objects are created; when the argument is null the instance
            // keeps "default".
            if (systemName != null) {
                instance.systemName = systemName;
            }
            Logger.debug("CPushClient#init success");
            return true;
        } catch (Exception e) {
            // Resets the singleton so a later init is not refused by the guard above.
            instance = null;
            throw e;
        }
    }

    /**
     * 启动
     */
    private static synchronized void start() throws Exception {
        Logger.debug("CPushClient#start");
        // init must have succeeded first; a null instance here means init failed or stop() ran.
        if (instance == null) {
            Logger.error("CPushClient#start client is null");
            throw new CNetException("start client is null");
        }

        try {
            running = true;
            CPushClient2 client = instance;
            if (client.corePush == null) {
                Logger.error("CPushClient#start client.corePush is null");
                throw new CNetException(
                        "CPushClient#start client.corePush is null");
            }

            // Order is core socket, core HTTP, then the secondary socket; the secondary push is
            // checked only after the core one has started.
            client.corePush.startSocket();
            client.corePush.startHttp();
            if (client.secondaryPush == null) {
                Logger.error("CPushClient#start client.secondaryPush is null");
                throw new CNetException(
                        "CPushClient#start client.secondaryPush is null");
            }
            client.secondaryPush.startSocket();

        } catch (Exception e) {
            Logger.logException("CPushClient#start error", e);
            // 发生异常，停止所有
            stop();
            // Rethrown after stop(), so the caller sees the failure with running already false and
            // instance null.
            throw e;
        }
    }

    /**
     * Not synchronized itself. running is cleared first so loops on other threads see it, and
     * instance is nulled last because both helpers read it.
     */
    public static void stop() {
        running = false;
        stopClients();
        stopPositionUpdates();
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 停止
     */
    private static synchronized void stopClients() {
        Logger.debug("CPushClient#stop");
        running = false;

        // The core push stops its socket and HTTP, then the secondary push stops its socket and
        // position; a missing part is only logged, and the rest still stops.
        CPushClient2 client = instance;
        if (client != null) {

            if (client.corePush != null) {
                client.corePush.stopSocket();
                client.corePush.stopHttp();
            } else {
                Logger.error("CPushClient#stop client.corePush is null");
            }
            if (client.secondaryPush != null) {
                client.secondaryPush.stopSocket();
                client.secondaryPush.stopPosition();
            } else {
                Logger.error("CPushClient#stop client.secondaryPush is null");
            }
        }
    }

    /**
     * 关闭发送坐标
     */
    private static synchronized void stopPositionUpdates() {
        Logger.debug("CPushClient#stopGetPosition");
        CPushClient2 client = instance;
        if (client != null && client.secondaryPush != null) {
            client.secondaryPush.stopPosition();
        }
    }

    private static synchronized void fetchNetInfo() throws CNetException {
        NetInfo netInfo = null;
        long i = 1;
        // Tries at most four times, with i running from 1 to 4, while running stays true; each
        // failure calls the listener's onError and sleeps 1 s, so a full failure takes about 4 s
        // plus request time before the throw at the end.
        while (netInfo == null && i < 5 && running) {
            netInfo = HttpApi.getNetInfo(instance, instance.clientParams);
            if (netInfo != null) {
                instance.netInfo = netInfo;
                return;
            } else {
                if (i == 5) {
                    Logger.debug("CPushClient 第" + i + "次请求  netmanager 失败,放弃请求返回.");
                    throw new CNetException("CPushClient 请求 netmanager 失败");
                }
                Logger.debug("CPushClient 第" + i + "次请求 netmanager ,休息1s 后重试");
                instance.listener.onError(new CNetException(
                        "CPushClient#initInfo 第" + i + "次 请求 netmanager 失败"));
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
            i++;
        }
        Logger.debug("CPushClient 第" + i + "次请求  netmanager 失败,放弃请求返回 end .");
        throw new CNetException("CPushClient 请求 netmanager 失败 end");
    }

    /**
     * Returns true when a secondary reconnect may go ahead. Before any successful start it resets
     * the count and returns false. After one, each call adds one to the count, and the call that
     * reaches maxRetry starts a full asynchronous restart, resets the count and isSuccess, and
     * returns false. Example: calls 1 to 9 return true, and call 10 returns false and restarts.
     */
    public final synchronized boolean shouldReconnect() {
        Logger.debug("CPushClient 第" + retryCount + "次请求  isReconnect .");
        boolean result = true;
        if (!isSuccess) {
            retryCount = 0;
            result = false;
        } else {
            retryCount++;
            if (retryCount >= maxRetry) {
                startAsync(context, deviceId, listener, tagSource, appVersion,
                        netManagerUrl, reconnectInterval, systemName);
                retryCount = 0;
                isSuccess = false;
                result = false;
            }
        }
        return result;
    }

    public static CPushClient2 getInstance() {
        return instance;
    }

    public final NetInfo getNetInfo() {
        return netInfo;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final PushListener getListener() {
        return listener;
    }

    public static void setNetManagerUrl(String netManagerUrl) {
        CPushClient2.netManagerUrl = netManagerUrl;
    }

    /**
     * The connection timeout becomes 10000 ms and the socket timeout 0, which post leaves unset.
     */
    public static void resetTimeouts() {
        connectionTimeout = 10000;
        soTimeout = 0;
    }

    /**
     * Sets Logger's static tag and on/off switch, which apply to every caller.
     */
    public static void setLogConfig(String tag, boolean enabled) {
        Logger.tag = tag;
        Logger.enabled = enabled;
    }

}

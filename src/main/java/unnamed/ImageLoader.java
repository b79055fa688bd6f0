/*
 * Works as a static service hub. The nested ServiceRegistry holds one process-wide slot each for
 * the application, JSON parser, cache manager, image loader, HTTP client and request handler. Each
 * static getter checks its slot, runs the matching initializer when the slot is empty and then
 * reads the slot again, so callers get whatever that initializer registered. Instance methods on
 * the single instance forward requests, image loads and JSON conversion to those services. init
 * stores the application and tracks the top activity, and a lazily created main-thread Handler and
 * a three-thread pool run posted work.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorvalix.sdk.HostApplication;
import com.lorvalix.sdk.http.HttpMultiRequest;
import com.lorvalix.sdk.http.HttpRequest;
import com.lorvalix.sdk.http.HttpResponse;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import javax.net.ssl.HttpsURLConnection;

/**
 * 服务总仓库.
 */
public final class ImageLoader {
    /**
     * Sdk服务定位器
     */
    public static final class ServiceRegistry {

        static {
            // 设置默认的主机名校验器
            HttpsURLConnection.setDefaultHostnameVerifier(new TrustAllHostnameVerifier());
        }

        /**
         * Loading this class first replaces the process-wide default hostname verifier. The
         * setters below keep the first non-null value, except setHttpClient, which always
         * replaces, even with null.
         */
        private static HostApplication application;
        /**
         * These fields are static, so httpConfig and registry, though two names for one object,
         * would share the slots with any other instance anyway.
         */
        private static JsonParser jsonParser;
        private static CacheManager cacheManager;
        private static ImageLoader2 imageLoader;
        private static HttpClient httpClient;
        private static HttpRequestHandler requestHandler;

        /**
         * Written through an instance for convenience, but it sets the shared static slot and
         * replaces any earlier handler.
         */
        public void setHandler(HttpRequestHandler handler) {
            requestHandler = handler;
        }

        /**
         * Goes through setImageLoader, so once a loader is registered, later registrations are
         * ignored.
         */
        public void register(ImageLoader2 loader) {
            setImageLoader(loader);
        }

        public void registerJsonSerializer(JsonParser parser) {
            setJsonParser(parser);
        }

        /**
         * 设置HostApplication
         *
         * @param app HostApplication
         */
        public static void setApplication(HostApplication app) {
            // A null app leaves the slot empty, so a later call can still fill it.
            if (application == null) {
                application = app;
            }
        }

        public static void setJsonParser(JsonParser jsonParser) {
            if (ServiceRegistry.jsonParser == null) {
                ServiceRegistry.jsonParser = jsonParser;
            }
        }

        public static void setCacheManager(CacheManager cacheManager) {
            if (ServiceRegistry.cacheManager == null) {
                ServiceRegistry.cacheManager = cacheManager;
            }
        }

        public static void setImageLoader(ImageLoader2 imageLoader) {
            if (ServiceRegistry.imageLoader == null) {
                ServiceRegistry.imageLoader = imageLoader;
            }
        }

        public static void setHttpClient(HttpClient httpClient) {
            ServiceRegistry.httpClient = httpClient;
        }
    }

    /** ImageLoader.instance.init(app) registers the application. */
    public static final ImageLoader instance = new ImageLoader();
    /** HttpRequestManager.initialize registers itself here as the request handler. */
    public static final ServiceRegistry httpConfig = new ServiceRegistry();
    /** ImageLoaderImpl and JsonConverter register themselves here. */
    public static final ServiceRegistry registry = httpConfig;

    /**
     * Created eagerly when ImageLoader loads, together with its thread pool.
     */
    private static final TaskExecutor executor = new TaskExecutor();

    /**
     * Runs background work on a small pool, or posts it to the main thread.
     */
    public static final class TaskExecutor {
        /**
         * Only three threads ever run; any further tasks wait in the pool's queue, and the daemon
         * threads do not keep the process alive.
         */
        private final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(3,
                new java.util.concurrent.ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable task) {
                        Thread thread = new Thread(task, "sdk-task");
                        thread.setDaemon(true);
                        return thread;
                    }
                });

        public void execute(Runnable task) {
            pool.execute(task);
        }

        public void executeOnMain(Runnable task) {
            // post queues the task on the main looper, so it runs later even when called from the
            // main thread.
            getMainThread().post(task);
        }
    }

    /**
     * Created on first use inside the synchronized getMainThread.
     */
    private static Handler mainThread;
    /**
     * Held weakly, so the tracked activity can be collected once it is gone.
     */
    private static WeakReference<Activity> topActivity;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    /**
     * Registers the application and follows which activity is on top.
     */
    public void init(HostApplication app) {
        // The application is stored first. A second init with another app keeps the first one but
        // still registers a new set of callbacks on the new app.
        ServiceRegistry.setApplication(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume overwrite the reference, so the most recently created
                // or resumed activity wins.
                topActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<Activity>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the tracked one;
                // destroying an older activity leaves it untouched.
                if (topActivity != null && topActivity.get() == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static HostApplication getContext() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    /**
     * The activity on top, or the application while no activity is alive.
     */
    public static ContextWrapper getTopActivity() {
        // Covers both a reference never set and one whose activity has been collected.
        Activity activity = topActivity == null ? null : topActivity.get();
        return activity != null ? activity : getApplication();
    }

    public static synchronized Handler getMainThread() {
        // getMainThread is synchronized, so concurrent first callers still get one Handler.
        if (mainThread == null) {
            mainThread = new Handler(Looper.getMainLooper());
        }
        return mainThread;
    }

    public static Handler getHandler() {
        return getMainThread();
    }

    private static HttpRequestHandler getRequestHandler() {
        // Lazily runs HttpRequestManager.initialize on first use; if that registers nothing, null
        // is returned.
        if (ServiceRegistry.requestHandler == null) {
            HttpRequestManager.initialize();
        }
        return ServiceRegistry.requestHandler;
    }

    public void sendRequest(HttpRequest request, ResponseCallback<? extends HttpResponse> callback, String tag) {
        getRequestHandler().request(request, callback, tag);
    }

    public void sendMultiRequest(HttpMultiRequest request, ResponseCallback<? extends HttpResponse> callback, String tag) {
        getRequestHandler().requestMultipart(request, callback, tag);
    }

    /**
     * Cancellation is keyed by listener, not by the tag passed when sending.
     */
    public void cancelRequests(RequestListener listener) {
        getRequestHandler().cancel(listener);
    }

    public static ImageLoader get() {
        return instance;
    }

    public static ImageLoader getRequestLoader() {
        return instance;
    }

    public static TaskExecutor getExecutor() {
        return executor;
    }

    /** GET of a full URL whose answer goes to callback; tag as for cancelRequests. */
    public void load(String url, ResponseCallback<? extends HttpResponse> callback, String tag) {
        // Unlike the BitmapCallback overloads, this load goes through the request handler rather
        // than the image loader.
        getRequestHandler().requestUrl(url, callback, tag);
    }

    public void load(String url, BitmapCallback callback) {
        getImageLoader().loadImage(url, callback);
    }

    public void loadImage(String url, BitmapCallback callback) {
        getImageLoader().loadImage(url, callback);
    }

    public void loadImage(String url, android.widget.ImageView imageView) {
        // loadImage, displayImage and display with an ImageView all make the same displayImage
        // call.
        getImageLoader().displayImage(url, imageView);
    }

    public void displayImage(String url, android.widget.ImageView imageView) {
        getImageLoader().displayImage(url, imageView);
    }

    public void display(String url, android.widget.ImageView imageView) {
        getImageLoader().displayImage(url, imageView);
    }

    public FileCache getCache() {
        // Calling getCachedFile on the returned cache gives null for URLs not yet on disk.
        return getImageLoader().getFileCache();
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public boolean isDebug() {
        // Goes through getApplication, so before init it either reaches the DebugApplication,
        // which answers true, or throws.
        return getApplication().isDebug();
    }

    public String toJson(Object data) {
        return getJsonParser().toJson(data);
    }

    public <T> T fromJson(String json, Class<T> type) throws com.lorvalix.sdk.exception.JsonException {
        return getJsonParser().fromJson(json, type);
    }

    /**
     * 未初始化时由布局渲染环境的Context创建的HostApplication
     */
    static final class DebugApplication extends HostApplication {

        /**
         * Wraps the given context as its base. isDebug always reports true.
         */
        public DebugApplication(Context base) {
            // attachBaseContext makes this wrapper forward its Context calls to base.
            attachBaseContext(base);
        }

        @Override
        public final boolean isDebug() {
            return true;
        }
    }

    /**
     * With nothing registered, this reflectively takes the layout rendering context. Any failure
     * there becomes a RuntimeException asking for init.
     */
    public static HostApplication getApplication() {
        if (ServiceRegistry.application == null) {
            try {
                Class<?> clz = Class.forName("com.android.layoutlib.bridge.impl.RenderAction");
                Method method = clz.getDeclaredMethod("getCurrentContext");
                // invoke gets null as its target because getCurrentContext is static.
                Context context = (Context) method.invoke(null);
                // Stored straight into the field, bypassing setApplication; a later init then
                // keeps this DebugApplication, because the slot is no longer null.
                ServiceRegistry.application = new DebugApplication(context);
            } catch (Throwable ignored) {
                // The caught Throwable is not attached as the cause of the new exception.
                throw new RuntimeException("Don't forget invoke Sdk.Ext.init(app).");
            }
        }
        return ServiceRegistry.application;
    }

    /**
     * The initializer runs only while the field is null. The field is reread afterwards, so this
     * returns whatever was registered, null if nothing was.
     */
    public static JsonParser getJsonParser() {
        if (ServiceRegistry.jsonParser == null) {
            JsonConverter.register();
        }
        return ServiceRegistry.jsonParser;
    }

    /**
     * Same lazy pattern, with CacheManagerImpl.initialize as the initializer.
     */
    public static CacheManager getCacheManager() {
        if (ServiceRegistry.cacheManager == null) {
            CacheManagerImpl.initialize();
        }
        return ServiceRegistry.cacheManager;
    }

    /**
     * Same lazy pattern as getJsonParser, with ImageLoaderImpl.register().
     */
    public static ImageLoader2 getImageLoader() {
        if (ServiceRegistry.imageLoader == null) {
            ImageLoaderImpl.register();
        }
        return ServiceRegistry.imageLoader;
    }

    public static HttpClient getHttpClient() {
        if (ServiceRegistry.httpClient == null) {
            // setHttpClient always replaces the slot, so any later call to it, even with null,
            // changes what this returns.
            HttpRequestManager.initialize();
        }
        return ServiceRegistry.httpClient;
    }

}

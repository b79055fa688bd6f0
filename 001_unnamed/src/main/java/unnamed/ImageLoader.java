package unnamed;

import android.content.Context;

import com.lorvalix.sdk.HostApplication;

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
        private static JsonParser jsonParser;
        private static CacheManager cacheManager;
        private static ImageLoader2 imageLoader;
        private static HttpClient httpClient;

        /**
         * 设置HostApplication
         *
         * @param app HostApplication
         */
        public static void setApplication(HostApplication app) {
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

    /**
     * 未初始化时由布局渲染环境的Context创建的HostApplication
     */
    static final class DebugApplication extends HostApplication {

        /**
         * Wraps the given context as its base. isDebug always reports true.
         */
        public DebugApplication(Context base) {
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
                Context context = (Context) method.invoke(null);
                ServiceRegistry.application = new DebugApplication(context);
            } catch (Throwable ignored) {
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
            JsonConverter.initialize();
        }
        return ServiceRegistry.jsonParser;
    }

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
            HttpRequestManager.initialize();
        }
        return ServiceRegistry.httpClient;
    }

}

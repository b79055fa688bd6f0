package unnamed;

import android.content.Context;

import com.lorvalix.base.biz.basedata.request.BasePrimitiveRequest;

import java.util.ArrayList;
import java.util.List;

import com.edog.ELibrary;

public final class AppInitializer {

    public interface AppInitListener {
        void onComplete();
    }

    static {
        ELibrary.getLibrary().i1("NTQ=");
    }

    private static final AppInitializer instance = new AppInitializer();
    private static Context appContext;

    /**
     * Lets every base data provider of CityManager read what it has kept.
     */
    public static void init() {
        for (BaseDataProvider provider : providers()) {
            provider.init();
        }
        RefreshConfig.RefreshConfigHolder.getInstance().init();
        PaymentInfo.PaymentInfoHolder.getInstance().init();
    }

    /**
     * After an app update: deletes the base data database and drops what the providers parsed.
     */
    public static void release() {
        ImageLoader.getContext().deleteDatabase(DatabaseConfig.DB_NAME);
        reset();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * null drops the kept context (the jump page passes null); requests then use ImageLoader's.
     */
    public static void attachContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static void preInit() {
        attachContext(ImageLoader.getContext());
    }

    /**
     * After init: fetches fresh base data from the server.
     */
    public static void postInit(ImageLoader loader) {
        loadBaseData(null);
    }

    /**
     * Requests the base data tables; AppInitCallback hands the reply to the providers and then
     * tells the listener, which may be null.
     */
    public static void loadBaseData(AppInitListener listener) {
        Context context = appContext != null ? appContext : ImageLoader.getContext();
        // Each table goes with the timestamp its provider kept; "0" (first start, or after reset)
        // asks for the whole table. serviceCity has no provider to keep it; RefreshConfig keeps
        // the rule, PaymentInfo the text.
        CityManager m = CityManager.CityManagerHolder.getInstance();
        BasePrimitiveRequest request = new BasePrimitiveRequest();
        request.setCountryCodeTs(timestamp(m.countryCodes));
        request.setCityTs(timestamp(m.cityList));
        request.setAirportTs(timestamp(m.cityGroups));
        request.setDriverLabelTs(timestamp(m.routes));
        request.setFaceValueTs(timestamp(m.rechargeOptions));
        request.setInvoiceCountTs(timestamp(m.dataVersion));
        request.setCarGroupTs(timestamp(m.banners));
        request.setCarGroupServiceTs(timestamp(m.tripCodes));
        request.setRuleTs(timestamp(RefreshConfig.RefreshConfigHolder.getInstance().timeStamp));
        request.setTextTs(timestamp(PaymentInfo.PaymentInfoHolder.getInstance().timeStamp));
        MapiRequestDispatcher.send(context, request, new AppInitCallback(instance, listener));
    }

    private static String timestamp(BaseDataProvider provider) {
        return timestamp(provider == null ? null : provider.getTimestamp());
    }

    private static String timestamp(String ts) {
        return ts == null || ts.isEmpty() ? "0" : ts;
    }

    /**
     * Drops what every provider parsed, so the next load starts afresh.
     */
    public static void reset() {
        for (BaseDataProvider provider : providers()) {
            provider.reset();
        }
    }

    static List<BaseDataProvider> providers() {
        CityManager m = CityManager.CityManagerHolder.getInstance();
        List<BaseDataProvider> list = new ArrayList<BaseDataProvider>();
        for (BaseDataProvider p : new BaseDataProvider[]{m.countryCodes, m.cityList, m.cityGroups, m.routes,
                m.rechargeOptions, m.dataVersion, m.banners, m.tripCodes, m.basicData}) {
            if (p != null) {
                list.add(p);
            }
        }
        return list;
    }
}

package unnamed;

import android.view.WindowManager;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.cache.promotion.cache.PromotionCache;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.cache.promotion.mapi.PromotionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the promotions loaded for the current city plus a promotion cache keyed by int. Instances
 * come from getInstance.
 */
public final class PromotionManager {

    private static PromotionManager instance;
    private PromotionRequest request = new PromotionRequest();
    ArrayList<PromotionDto> promotions = new ArrayList<>();
    Map<Integer, PromotionCache> cacheByKey = new HashMap<>();

    static {
        ELibrary.getLibrary().i1("MTA3");
    }

    private PromotionManager() {
    }

    public static PromotionManager getInstance() {
        return null;
    }

    public void refresh() {

    }

    public void clearData() {

    }

    public void reset() {

    }

    public void loadPromotion(int key, PromotionConsumer consumer) {

    }

    public PromotionDto getPromotion(int key) {
        return null;
    }

    public void loadPromotionList(int key, PromotionConsumer consumer) {

    }

    void loadPromotionsForCity(String cityId, int params, PromotionConsumer consumer) {

    }

    /**
     * Requests the full promotion list for a city only while none is loaded yet. A null city name
     * is sent as an empty string.
     */
    static void requestPromotions(PromotionManager manager, String cityName) {
        int height = 0;
        if (cityName == null) {
            cityName = "";
        }
        if (manager.promotions.size() > 0) {
            // Full data already loaded, no network request needed
            LogUtils.i("\u6709\u5168\u91cf\u6570\u636e\uff0c\u65e0\u9700\u7f51\u7edc\u8bf7\u6c42");
        } else {
            // Each fetch builds a new request object, so parameters from an earlier fetch never
            // carry over.
            manager.request = new PromotionRequest();
            int width = 0;
            try {
                // The screen size lookup is best effort. On failure both dimensions stay 0.
                WindowManager windowManager = (WindowManager) PilotApp.getContext().getSystemService("window");
                width = windowManager.getDefaultDisplay().getWidth();
                height = windowManager.getDefaultDisplay().getHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Image dimensions are left out only when both are 0. For example, width 0 with height
            // 1920 still sends both values.
            if (width == 0 && height == 0) {
                manager.request.setCityName(cityName);
            } else {
                manager.request.setCityName(cityName);
                manager.request.setImageWidth(width);
                manager.request.setImageHeight(height);
            }
            // Device model and number are attached only when DeviceInfo does not report the device
            // as rooted.
            if (!DeviceInfo.isRooted()) {
                manager.request.setDeviceModel(DeviceInfo.getDeviceModel());
                manager.request.setDeviceNo(DeviceInfo.getDeviceNo());
            }
            // The reply goes to a PromotionRequestCallback bound to this manager.
            MapiRequestDispatcher.send(PilotApp.getInstance().getBaseContext(), manager.request, new PromotionRequestCallback(manager));
        }
    }
}

package unnamed;

import android.view.WindowManager;

import com.edog.ELibrary;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mode.BaseCityInfo;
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

    /**
     * Consumers waiting for the list of the current city, by the slot they asked for.
     */
    private final Map<Integer, ArrayList<PromotionConsumer>> waiting = new HashMap<>();

    private PromotionManager() {
    }

    public static synchronized PromotionManager getInstance() {
        if (instance == null) {
            instance = new PromotionManager();
        }
        return instance;
    }

    /**
     * Drops what is loaded and asks the server again for the current city.
     */
    public void refresh() {
        clearData();
        requestPromotions(this, currentCityName());
    }

    /**
     * Drops the loaded promotions and the slot cache.
     */
    public void clearData() {
        promotions.clear();
        cacheByKey.clear();
    }

    /**
     * Back to the start (after a login or logout): nothing loaded, nobody waiting.
     */
    public void reset() {
        clearData();
        waiting.clear();
        request = new PromotionRequest();
    }

    /**
     * Answers the slot's promotion (null when the city has none there); asks the server first
     * when nothing is loaded yet.
     */
    public void loadPromotion(int key, PromotionConsumer consumer) {
        if (promotions.size() > 0) {
            consumer.onPromotion(getPromotion(key));
        } else {
            loadPromotionsForCity(currentCityName(), key, consumer);
        }
    }

    /**
     * The promotion shown in a slot (its positionValue), or null.
     */
    public PromotionDto getPromotion(int key) {
        PromotionCache cache = cacheByKey.get(key);
        return cache != null ? cache.getPromotionDto() : null;
    }

    public void loadPromotionList(int key, PromotionConsumer consumer) {
        loadPromotion(key, consumer);
    }

    void loadPromotionsForCity(String cityId, int params, PromotionConsumer consumer) {
        ArrayList<PromotionConsumer> list = waiting.get(params);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(params, list);
        }
        list.add(consumer);
        requestPromotions(this, cityId);
    }

    /**
     * The server's list for the city: kept by slot, then every waiting consumer gets its slot.
     */
    final void onLoaded(ArrayList<PromotionDto> list) {
        clearData();
        if (list != null) {
            promotions.addAll(list);
            for (PromotionDto dto : list) {
                PromotionCache cache = new PromotionCache();
                cache.setPromotionId(dto.getPositionValue());
                cache.setTimestamp(System.currentTimeMillis());
                cache.setPromotionDto(dto);
                cacheByKey.put(dto.getPositionValue(), cache);
            }
        }
        Map<Integer, ArrayList<PromotionConsumer>> answered = new HashMap<>(waiting);
        waiting.clear();
        for (Map.Entry<Integer, ArrayList<PromotionConsumer>> entry : answered.entrySet()) {
            for (PromotionConsumer consumer : entry.getValue()) {
                consumer.onPromotion(getPromotion(entry.getKey()));
            }
        }
    }

    private static String currentCityName() {
        BaseCityInfo city = PilotApp.getInstance() != null ? PilotApp.getInstance().cityInfo : null;
        return city != null ? city.city_name : "";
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

package unnamed;

import com.lorvalix.base.biz.szmapserver.SZZCMapLBSService;

public final class LbsHelper {

    private LbsHelper() {
    }

    /**
     * True when the app's location service has located a city.
     */
    public static boolean isLbs(SZZCMapLBSService service) {
        return service != null && SZZCMapLBSService.getCityId(service) > 0;
    }
}

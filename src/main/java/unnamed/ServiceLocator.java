/*
 * Lazily supplies five services from the static slots in Services. Each getter installs a default
 * only when its slot is null: CryptoStub for coupon, DefaultPermissionChecker for promotion, a new
 * UpgradeDialogManager for order, NoOpShareDispatcher for card and NoOpMonitorApi for wallet.
 * Because the slots are public, a real implementation assigned before first use is returned
 * instead of the default.
 */
package unnamed;

import com.edog.ELibrary;

public final class ServiceLocator {

    static {
        ELibrary.getLibrary().i1("ODQw");
    }

    public static CryptoProvider getCouponService() {
        // Same lazy pattern as ImageLoader: the default is installed on first use.
        if (Services.couponService == null) {
            // The getter relies on initialize filling couponService. It returns the slot as it is
            // after that call.
            CryptoStub.initialize();
        }
        return Services.couponService;
    }

    public static PermissionChecker getPromotionService() {
        if (Services.promotionService == null) {
            DefaultPermissionChecker.initialize();
        }
        return Services.promotionService;
    }

    public static UpgradeDialogShower getOrderService() {
        if (Services.orderService == null) {
            Services.orderService = new UpgradeDialogManager();
        }
        return Services.orderService;
    }

    public static ShareDispatcher getCardService() {
        if (Services.cardService == null) {
            NoOpShareDispatcher.initialize();
        }
        return Services.cardService;
    }

    public static MonitorApi getWalletService() {
        if (Services.walletService == null) {
            // NoOpMonitorApi.initialize writes its instance into walletService, so the return
            // below is that instance.
            NoOpMonitorApi.initialize();
        }
        return Services.walletService;
    }

    /**
     * The slots are plain static fields. Any code can replace them at any time, and the getters
     * return whatever is currently stored.
     */
    public static final class Services {
        public static CryptoProvider couponService;
        public static PermissionChecker promotionService;
        public static ShareDispatcher cardService;
        public static UpgradeDialogShower orderService;
        public static MonitorApi walletService;
    }
}

package unnamed;

import com.edog.ELibrary;

/**
 * PermissionChecker implementation that keeps a static instance. Loading the class runs its
 * initializer once.
 */
public class DefaultPermissionChecker implements PermissionChecker {

    private static DefaultPermissionChecker instance;

    static {
        ELibrary.getLibrary().i1("ODUy");
    }

    /**
     * Installs the one instance as the permission service.
     */
    public static void initialize(){
        if (instance == null) {
            instance = new DefaultPermissionChecker();
        }
        ServiceLocator.Services.promotionService = instance;
    }

    @Override
    public final boolean checkPermission(String permission, PermissionCallback callback) {
        // True when already granted; otherwise the user is asked and the callback gets the answer.
        return new PermissionRequester(callback).requestPermission(permission);
    }
}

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

    public static void initialize(){
    }

    @Override
    public final boolean checkPermission(String permission, PermissionCallback callback) {
        return false;
    }
}

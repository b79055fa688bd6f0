/*
 * Creates one shared instance on the first request. getInstance is synchronized, so concurrent
 * first calls get the same object.
 */
package unnamed;

public final class LazySingleton {
    private static LazySingleton instance;

    public static synchronized LazySingleton getInstance() {
        if (instance == null)
            instance = new LazySingleton();
        return instance;
    }
}

package unnamed;

import com.edog.ELibrary;

/**
 * Crash log
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    static {
        ELibrary.getLibrary().i1("MTgw");
    }

    private static CrashHandler instance;
    /**
     * Slot for another uncaught-exception handler. It is public, so code outside can assign it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return null;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {

    }
}

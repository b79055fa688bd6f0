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

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Keeps the crash in the log directory (a file named by the time, uploaded at the next start
     * by CrashUploadTask), then hands it on to the handler that was there before.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CrashFileUtils.saveCrash(throwable);
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

/*
 * A MonitorLogger whose debug, warn and error methods all discard their arguments, so nothing
 * logged through it is kept.
 */
package unnamed;

import com.edog.ELibrary;

public final class LogAdapter implements MonitorLogger {

    @Override
    public final void debug(String message) {
    }

    @Override
    public final void warn(String message) {
    }

    @Override
    public final void error(String message, Throwable throwable) {
    }

    static {
        ELibrary.getLibrary().i1("MjMw");
    }

}

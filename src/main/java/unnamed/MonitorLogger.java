/*
 * The receiver that MonitorLog forwards debug, warning and error messages to when one is
 * installed.
 */
package unnamed;

public interface MonitorLogger {
    void debug(String message);

    void warn(String message);

    void error(String message, Throwable throwable);
}

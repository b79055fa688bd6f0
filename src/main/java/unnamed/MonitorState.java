/*
 * A process-wide integer state that starts at 4. It is read and written under the class lock, and
 * each change is logged through MonitorLog.debug.
 */
package unnamed;

public final class MonitorState {

    private static int state = 4;

    public synchronized static int getState() {

        return state;
    }

    public synchronized static void setState(final int state) {
        MonitorLog.debug("Monitor set new State: " + state);

        MonitorState.state = state;

    }

}

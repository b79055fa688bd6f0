/*
 * Holds one slot for each of eleven dispatch state handlers, so a page can reuse them; clear
 * empties every slot.
 */
package unnamed;

/**
 * The state handlers of one dispatch page, each made on first use and reused after.
 */
final class RollOrderStatusCache {
    InServiceState inServiceState;
    CreateFailState createFailState;
    AllotSuccessHandler allotSuccessHandler;
    DispatchingState dispatchingState;
    DriverOnWayState driverOnWayState;
    DispatchState dispatchState;
    CancelledAllotHandler cancelledAllotHandler;
    ExpiredAllotHandler expiredAllotHandler;
    ClosedAllotHandler closedAllotHandler;
    PartyAllotHandler partyAllotHandler;
    FinishedAllotHandler finishedAllotHandler;

    /**
     * Afterwards every field is null, so any handler needed next must be created again rather than
     * reused.
     */
    final void clear() {
        inServiceState = null;
        createFailState = null;
        allotSuccessHandler = null;
        dispatchingState = null;
        driverOnWayState = null;
        dispatchState = null;
        cancelledAllotHandler = null;
        expiredAllotHandler = null;
        closedAllotHandler = null;
        partyAllotHandler = null;
        finishedAllotHandler = null;
    }
}

/*
 * Runnable that calls TripListActivity.onTimerTick and then posts itself again on the activity's
 * handler, so the tick repeats every 1000 ms.
 */
package unnamed;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;

public final class TripListPollingTask implements Runnable {
    final TripListActivity activity;

    public TripListPollingTask(TripListActivity owner) {
        this.activity = owner;
    }

    @Override
    public final void run() {
        // The tick runs before the repost; ending the loop takes removing this runnable from
        // activity.handler.
        TripListActivity.onTimerTick(this.activity);
        // reschedules itself once per second
        this.activity.handler.postDelayed(this, 1000);
    }
}

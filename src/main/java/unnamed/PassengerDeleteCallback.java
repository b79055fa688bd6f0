/*
 * Handles the reply to deleting a history passenger for ChangePassengerFragment. Success passes
 * the deleted entry to onPassengerDeleted, and failure makes the fragment reload its history; both
 * return false.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.mapi.delpassenger.HistoryPassengerDelResponse;

public final class PassengerDeleteCallback extends MapiCallback<HttpMapiResponse<HistoryPassengerDelResponse>> {
    final ChangePassengerFragment fragment;
    final PassengerEntry passenger;
    static {
        ELibrary.getLibrary().i1("MTAxMg==");
    }

    public PassengerDeleteCallback(ChangePassengerFragment changePassengerFragment, PassengerEntry dataEntry) {
        this.fragment = changePassengerFragment;
        // Kept from request time because success reports this entry rather than anything read from
        // the reply.
        this.passenger = dataEntry;
    }

    @Override
    public final boolean success(HttpMapiResponse<HistoryPassengerDelResponse> response) {
        fragment.onPassengerDeleted(passenger);
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object error) {
        // The list may be out of date: ask for it again.
        fragment.loadHistory(true);
        return false;
    }
}

package unnamed;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mapi.triplist.OrderDeleteRequest;
import com.lorvalix.biz.mine.trip.mapi.triplist.TCAROrderDeleteRequest;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;

/**
 * The delete-trip question: "yes, delete" removes the trip on the server (taxi trips through the
 * taxi path) and the list reloads; "no" only closes the question.
 */
public final class DeleteTripListener extends DialogCallback {
    final TripListActivity activity;
    final TripListItemEntry entry;

    public DeleteTripListener(TripListActivity activity, TripListItemEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final void onRightButtonClick(int index) {
        HttpMapiRequest request;
        if (activity.listType == 4) {
            TCAROrderDeleteRequest tcarRequest = new TCAROrderDeleteRequest();
            tcarRequest.setOrderId(entry.getOrderid());
            request = tcarRequest;
        } else {
            OrderDeleteRequest orderRequest = new OrderDeleteRequest();
            orderRequest.setOrderId(entry.getOrderid());
            request = orderRequest;
        }
        MapiRequestDispatcher.send(activity, request, new TripListItemCallback(activity, entry));
    }
}

/*
 * Fills the order doubt view model's id-to-name map of abnormal types from the server, then
 * notifies the waiting listener. On success the map is always replaced, with an empty one when the
 * content or its list is missing, so no stale entries remain. On failure the map is left as it was
 * and only onFailure is called.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeResponse;
import com.lorvalix.biz.mine.trip.mapi.tripdetail.OrderDoubtTypeViewModel;
import com.lorvalix.biz.mine.trip.mode.OrderDoubtTypeEntry;

import java.util.LinkedHashMap;

public final class OrderDoubtTypeRequestCallback extends MapiCallback<HttpMapiResponse<OrderDoubtTypeResponse>> {
    static {
        ELibrary.getLibrary().i1("NzEz");
    }

    final OrderDoubtTypeViewModel orderDoubtTypeViewModel;
    final OrderDoubtTypeViewModel.OrderDoubtTypeCallback listener;

    public OrderDoubtTypeRequestCallback(OrderDoubtTypeViewModel orderDoubtTypeViewModel, OrderDoubtTypeViewModel.OrderDoubtTypeCallback listener) {
        this.orderDoubtTypeViewModel = orderDoubtTypeViewModel;
        this.listener = listener;
    }

    @Override
    public final boolean success(HttpMapiResponse<OrderDoubtTypeResponse> response) {
        // The types keep the server's order: id -> name, the dialog's options.
        LinkedHashMap<String, String> types = new LinkedHashMap<String, String>();
        if (response.getContent() != null && response.getContent().getAbnorTypes() != null) {
            for (OrderDoubtTypeEntry type : response.getContent().getAbnorTypes()) {
                // A repeated id keeps its first position but takes the later name, because
                // LinkedHashMap's put replaces the value without reordering.
                types.put(type.getAbnorTypeId(), type.getAbnorTypeName());
            }
        }
        // Assigned before onSuccess so the listener reads the new map.
        orderDoubtTypeViewModel.abnorTypeMap = types;
        if (listener != null) {
            listener.onSuccess();
        }
        return false;
    }

    @Override
    public final boolean failure(boolean networkError, Object reason) {
        // With a null listener, failure does nothing at all.
        if (listener != null) {
            listener.onFailure();
        }
        return false;
    }
}

/*
 * Keeps a single shared RollOrderManager that loads a roll order by id and caches the result.
 * requestRollOrder sends the request, and StateCallback stores the reply's model in the shared
 * rollOrder field before notifying the listener.
 */
package unnamed;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.rollorder.RollOrderRequest;
import com.lorvalix.rollorder.mapi.rollorder.RollorderResponse;
import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * The order being dispatched on the express dispatch page: rollOrder is its last loaded state.
 */
public final class RollOrderManager {
    private static RollOrderManager instance;

    /**
     * Starts as an empty model, so reads before any load get a non-null object.
     */
    public RollOrderModel rollOrder = new RollOrderModel();

    private RollOrderManager() {
    }

    /**
     * Because the method is synchronized, racing threads still create only one instance.
     */
    public static synchronized RollOrderManager getInstance() {
        if (instance == null) {
            instance = new RollOrderManager();
        }
        return instance;
    }

    public static RollOrderManager get() {
        return getInstance();
    }

    /**
     * Loads the order's state; on a reply it becomes rollOrder and goes to the listener.
     */
    public final void requestRollOrder(String orderId, Context context, RollOrderLoadListener listener) {
        RollOrderRequest request = new RollOrderRequest();
        request.setOrderId(orderId);
        MapiRequestDispatcher.send(context, request, new StateCallback(this, listener));
    }

    static final class StateCallback extends MapiCallback<HttpMapiResponse<RollorderResponse>> {
        final RollOrderManager manager;
        final RollOrderLoadListener listener;

        StateCallback(RollOrderManager manager, RollOrderLoadListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        @Override
        public boolean success(HttpMapiResponse<RollorderResponse> response) {
            // Returns false and leaves the earlier rollOrder in place.
            if (response == null || response.getContent() == null) {
                return false;
            }
            // Set before the listener runs, so the listener and later readers see the same model.
            manager.rollOrder = response.getContent().getRollOrder();
            if (listener != null) {
                listener.onRollOrderLoaded(manager.rollOrder);
            }
            return true;
        }

        @Override
        public boolean failure(boolean networkError, Object error) {
            // Changes nothing and does not call the listener.
            return false;
        }

        @Override
        public boolean isShowLoading() {
            return false;
        }
    }
}

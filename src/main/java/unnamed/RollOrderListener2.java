package unnamed;

import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * Told when the state of the order being dispatched has been loaded.
 */
public interface RollOrderListener2 {
    void onRollOrderLoaded(RollOrderModel model);
}

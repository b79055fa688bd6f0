package unnamed;

import com.lorvalix.rollorder.model.RollOrderModel;

/**
 * Told when the state of the order being dispatched has been loaded.
 */
public interface RollOrderLoadListener {
    void onRollOrderLoaded(RollOrderModel model);
}

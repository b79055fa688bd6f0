package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * Order presenter of the car-hailing pages: takes the page's arguments before the order is built.
 * Its subclasses say how the request and the order data are filled.
 */
public abstract class OrderPresenter<V extends OrderCreateView> extends BaseOrderPresenter<V> {

    public OrderPresenter(Context context) {
        super(context);
    }

    /**
     * Keeps the page's arguments and reads what they carry.
     */
    public void initData(Bundle bundle) {
        this.mBundle = bundle;
        if (bundle != null) {
            readExtras(bundle);
        }
    }

    /**
     * Reads the page's arguments: by default the state saved with saveArgs.
     */
    protected void readExtras(Bundle bundle) {
        restoreArgs(bundle);
    }
}

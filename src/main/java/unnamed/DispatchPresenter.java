/*
 * Tracks the dispatch pages shown over the home map and closes them when handler messages arrive.
 * DispatchHandler acts on message 1 for dispatchFragment and TcarHandler on message 2 for
 * tcarDispatchFragment; each calls closeDispatchPage and then clears its field.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.homepage.activity.MainMapActivity;

import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.rollorder.fragement.DispatchFragement;

public final class DispatchPresenter<V extends IndexView> extends BasePresenter<V> {
    public boolean isDispatching = false;
    public DispatchFragement dispatchFragment;
    public Handler dispatchHandler = new DispatchHandler(this);
    public Handler mapHandler = new MapHandler(this);

    public TCarDispatchFragement tcarDispatchFragment;
    public Handler tcarHandler = new TcarHandler(this);

    public DispatchPresenter(Context context) {
        super(context);
    }

    /**
     * A dispatch page shown over the home map is done (order over, cancelled, signed out): it is
     * taken away and the home map comes back whole, its drawer free again.
     */
    final void closeDispatchPage(Fragment page) {
        // The page is removed only from a BaseActivity context; with any other context the steps
        // below still run.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).removeFragment(page);
        }
        isDispatching = false;
        // Index 0 is set only while a view is attached, but the flag above is reset either way.
        if (isViewAttached()) {
            ((IndexView) getView()).setIndex(0);
        }
        // Only a MainMapActivity gets its drawer unlocked, and it gets switchToCustom and
        // refreshCheckOrder only when its map fragment exists.
        if (mContext instanceof MainMapActivity) {
            MainMapActivity home = (MainMapActivity) mContext;
            home.unlockDrawer();
            if (home.getMapFragment() != null) {
                home.getMapFragment().switchToCustom();
                home.getMapFragment().getPresentOrderPresenter().refreshCheckOrder();
            }
        }
    }
}

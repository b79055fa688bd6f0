package unnamed;

import android.content.Context;
import android.os.Handler;

import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.rollorder.fragement.DispatchFragement;

public final class DispatchPresenter<V extends IndexView> extends BasePresenter<V> {
    public boolean isDispatching = false;
    public DispatchFragement dispatchFragment;
    /**
     * Field initializers create all three handlers during construction. Build the presenter on a
     * thread that has a Looper, usually the main thread.
     */
    public Handler dispatchHandler = new DispatchHandler(this);
    public Handler mapHandler = new MapHandler(this);

    public TCarDispatchFragement tcarDispatchFragment;
    public Handler tcarHandler = new TcarHandler(this);

    public DispatchPresenter(Context context) {
        super(context);
    }
}

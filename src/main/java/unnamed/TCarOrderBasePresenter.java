/*
 * Presenter for order views. Its handler field is created during construction, on the constructing
 * thread, which needs a Looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class TCarOrderBasePresenter<V extends OrderView> extends BasePresenter<V> {
	public Handler handler = new TCarOrderHandler(this);

	public TCarOrderBasePresenter(Context paramContext) {
		super(paramContext);
	}
}

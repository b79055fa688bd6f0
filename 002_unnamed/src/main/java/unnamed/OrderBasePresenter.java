package unnamed;

import android.content.Context;
import android.os.Handler;

public final class OrderBasePresenter<V extends OrderView> extends BasePresenter<V> {
	/**
	 * This is built per instance after super returns. Handler's no-arg constructor binds it to the
	 * constructing thread's Looper.
	 */
	public Handler handler = new OrderHandler(this);

	public OrderBasePresenter(Context paramContext) {
		super(paramContext);
	}
}

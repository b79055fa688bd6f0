package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class OrderHandler extends Handler {
	final OrderBasePresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA3");
	}

	/**
	 * The implicit Handler() super call needs a Looper on the constructing thread, or it throws.
	 */
	OrderHandler(OrderBasePresenter paramOrderBasePresenter) {
		this.presenter = paramOrderBasePresenter;
	}

	public final void handleMessage(Message paramMessage) {
	}
}

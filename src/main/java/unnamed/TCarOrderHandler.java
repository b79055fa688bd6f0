/*
 * A Handler that keeps the order base presenter that created it. handleMessage ignores every
 * message it gets.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

final class TCarOrderHandler extends Handler {
	final TCarOrderBasePresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA3");
	}

	TCarOrderHandler(TCarOrderBasePresenter paramOrderBasePresenter) {
		this.presenter = paramOrderBasePresenter;
	}

	public final void handleMessage(Message paramMessage) {
	}
}

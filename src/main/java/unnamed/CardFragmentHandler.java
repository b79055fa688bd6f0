/*
 * A Handler tied to one dispatch card fragment. The no-argument Handler constructor binds it to
 * the Looper of the thread that creates it. Messages sent to it reach handleMessage, which ignores
 * them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchCardFragement;

public final class CardFragmentHandler extends Handler {
	final TCarDispatchCardFragement fragment;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA5");
	}

	public CardFragmentHandler(TCarDispatchCardFragement paramTCarDispatchCardFragement) {
		this.fragment = paramTCarDispatchCardFragement;
	}

	public final void handleMessage(Message paramMessage) {
	}
}

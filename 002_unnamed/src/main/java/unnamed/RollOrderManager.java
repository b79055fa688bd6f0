package unnamed;

import android.content.Context;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;

public final class RollOrderManager {
	/**
	 * Starts as an empty response, so this field is non-null before any request completes.
	 */
	public TCarRollOrderResponse rollOrder = new TCarRollOrderResponse();
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDE0");
	}
	private static RollOrderManager instance;

	/**
	 * Private, so instances are created only from inside this class.
	 */
	private RollOrderManager() {
	}

	public static RollOrderManager getInstance() {
		return null;
	}

	public final void requestRollOrder(String paramString, Context paramContext, RollOrderCallbackListener paramRollOrderCallbackListener) {
	}
}

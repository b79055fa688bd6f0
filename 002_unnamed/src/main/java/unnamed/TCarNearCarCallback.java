package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TCarNearCarCallback extends MapiCallback<HttpMapiResponse<TCarNearCarResponse>> {
	final DispatchPresenter3 presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDMy");
	}

	/**
	 * Tied to a single presenter. It does not override the base callback's toast or loading flags.
	 */
	public TCarNearCarCallback(DispatchPresenter3 paramDispatchPresenter3) {
		this.presenter = paramDispatchPresenter3;
	}

	public final boolean failure(boolean paramBoolean, Object paramObject) {
		return false;
	}

	public final boolean success(HttpMapiResponse<TCarNearCarResponse> paramHttpMapiResponse) {
		return false;
	}
}

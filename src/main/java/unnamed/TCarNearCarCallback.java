/*
 * Network callback for TCarDispatchPresenter.requestNearCars. A reply whose content has a car list
 * is kept on the presenter and drawn by the dispatch fragment. Anything else is reported as
 * unhandled.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.nearcar.TCarNearCarResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TCarNearCarCallback extends MapiCallback<HttpMapiResponse<TCarNearCarResponse>> {
	final TCarDispatchPresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDMy");
	}

	public TCarNearCarCallback(TCarDispatchPresenter presenter) {
		this.presenter = presenter;
	}

	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	/**
	 * Keeps the answer on the presenter and draws the taxis on the dispatch page's map.
	 */
	public final boolean success(HttpMapiResponse<TCarNearCarResponse> paramHttpMapiResponse) {
		TCarNearCarResponse response = paramHttpMapiResponse.getContent();
		// A reply without content or without a car list changes nothing and leaves the last drawn
		// cars in place.
		if (response == null || response.carList == null) {
			return false;
		}
		// Stored before drawing, so the presenter holds the same response the map shows.
		this.presenter.nearCarResponse = response;
		this.presenter.fragment.showNearCars(response);
		return true;
	}
}

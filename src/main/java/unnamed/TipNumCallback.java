/*
 * Network callback for the tip options. It turns tipStart, tipStep and tipEnd into the presenter's
 * selectedIndexes list of tip amounts. It never shows loading or a toast.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.mapi.taxitip.GetTcarTipNumHttpResponse;
import com.lorvalix.base.mapi.HttpMapiResponse;

public final class TipNumCallback extends MapiCallback<HttpMapiResponse<GetTcarTipNumHttpResponse>> {
	final TCarOrderPresenter presenter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA2");
	}

	public TipNumCallback(TCarOrderPresenter paramOrderPresenter) {
		this.presenter = paramOrderPresenter;
	}

	public final boolean failure(boolean networkError, Object error) {
		return false;
	}

	public final boolean isShowLoading() {
		return false;
	}

	public final boolean isShowToast() {
		return false;
	}

	/** The tips the driver may be offered: from tipStart to tipEnd in steps of tipStep. */
	public final boolean success(HttpMapiResponse<GetTcarTipNumHttpResponse> paramHttpMapiResponse) {
		GetTcarTipNumHttpResponse tips = paramHttpMapiResponse.getContent();
		if (tips == null) {
			return false;
		}
		try {
			// All three are parsed before the list is cleared, so a non-numeric value throws here
			// and leaves the old list unchanged.
			int start = Integer.parseInt(tips.tipStart), step = Integer.parseInt(tips.tipStep), end = Integer.parseInt(tips.tipEnd);
			presenter.selectedIndexes.clear();
			// From start to end inclusive: with start 5, step 5 and end 20 the list is 5, 10, 15,
			// 20. A zero or negative step would loop forever without the step > 0 check; with it,
			// the list stays empty.
			for (int tip = start; tip <= end && step > 0; tip += step) {
				presenter.selectedIndexes.add(tip);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return false;
	}
}

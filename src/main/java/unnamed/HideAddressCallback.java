package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.activity.FamilyAccountDetailActivity;
import com.lorvalix.biz.mine.familyaccout.mapi.hideaddress.HideAddressResponse;

/**
 * Handles the hide-address response: the shown detail takes the new visAddr and the option redraws.
 */
final class HideAddressCallback extends MapiCallback<HttpMapiResponse<HideAddressResponse>> {
	static {
		ELibrary.getLibrary().i1("NTM0");
	}

	final HideAddressClickListener owner;

	HideAddressCallback(HideAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final boolean isShowLoading() {
		// Always true for this request.
		return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<HideAddressResponse> response) {
		FamilyAccountDetailActivity activity = owner.activity;
		if (activity.detailResponse != null && response.getContent() != null) {
			activity.detailResponse.setVisAddr(response.getContent().getVisAddr());
			// The detail hook fills the fields and the option from the kept detail response.
			((ListPagingHelper) FamilyAccountDetailActivity.getListHelper(activity)).onLoadFailure();
		}
		return false;
	}

	@Override
	public final boolean failure(boolean networkError, Object data) {
		return false;
	}
}

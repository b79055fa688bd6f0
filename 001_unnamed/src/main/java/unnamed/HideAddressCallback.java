package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.familyaccout.mapi.hideaddress.HideAddressResponse;

/**
 * Handles the hide-address response. Success and failure both return false.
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
		return false;
	}

	@Override
	public final boolean failure(boolean flag, Object data) {
		return false;
	}
}

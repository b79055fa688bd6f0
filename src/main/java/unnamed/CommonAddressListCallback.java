/*
 * Handles the reply that lists saved addresses for AddCommonAddress, with toast and loading shown;
 * a reply that has content is parsed and bound to the screen.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;
import com.lorvalix.biz.mine.more.mapi.commonaddress.CommonAddressListResponse;

public final class CommonAddressListCallback extends MapiCallback<HttpMapiResponse<CommonAddressListResponse>> {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjAw");
	}

	public CommonAddressListCallback(AddCommonAddress address) {
		this.address=address;
	}

	@Override
	public final boolean isShowToast() {
	 return true;
	}


	@Override
	public final boolean isShowLoading() {
	 return true;
	}


	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		// Failure returns false without touching the screen.
		return false;
	}


	@Override
	public final boolean success(HttpMapiResponse<CommonAddressListResponse> response) {
        // The saved places are split into home, work and the others, then listed.
        CommonAddressListResponse content = response.getContent();
        // With no content nothing is bound, and the screen keeps the lists it already shows.
        if (content != null) {
            // The split runs before bindAddressList, which is handed the same response afterwards.
            content.onParser(content.getAddressList());
            AddCommonAddress.bindAddressList(address, response);
        }
        return false;
    }
}

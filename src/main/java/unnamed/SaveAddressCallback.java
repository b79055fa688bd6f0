/*
 * Handles the reply to saving an address, with toast and loading shown: success reloads the
 * AddCommonAddress lists, and failure leaves them as they are.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class SaveAddressCallback extends MapiCallback<HttpMapiResponse<String>> {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjA3");
	}

	public SaveAddressCallback(AddCommonAddress address) {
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
		// Returns false without touching the screen.
		return false;
	}

	@Override
	public final boolean success(HttpMapiResponse<String> response) {
        // Done on the server: the lists are read again.
        AddCommonAddress.reload(address);
        return false;
    }
}

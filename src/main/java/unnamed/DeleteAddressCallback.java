/*
 * Handles the reply to deleting a saved address, with toast shown: success reloads the
 * AddCommonAddress lists, and failure leaves them as they are.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class DeleteAddressCallback extends MapiCallback<HttpMapiResponse<String>> {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjA4");
	}

	public DeleteAddressCallback(AddCommonAddress address) {
		this.address=address;
	}



	/**
	 * Loading is not overridden here, so it keeps MapiCallback's own setting.
	 */
	@Override
	public final boolean isShowToast() {
	 return true;
	}

	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}


	@Override
	public final boolean success(HttpMapiResponse<String> response) {
        // Done on the server: the lists are read again.
        AddCommonAddress.reload(address);
        return false;
    }
}

/*
 * Runnable that binds a stored address-list response to the screen of the owning callback; it does
 * the same bind as CommonAddressListCallback.success but skips the parse step.
 */
package unnamed;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

final class CommonAddressListRunnable implements Runnable {

    final CommonAddressListCallback owner;
	final HttpMapiResponse response;

	CommonAddressListRunnable(CommonAddressListCallback owner, HttpMapiResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void run() {
		AddCommonAddress.bindAddressList(owner.address, response);
	}
}

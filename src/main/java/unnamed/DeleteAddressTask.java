/*
 * Runnable that reloads the address lists of the screen held by a DeleteAddressCallback, as that
 * callback's success does.
 */
package unnamed;

import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

final class DeleteAddressTask implements Runnable {

    final DeleteAddressCallback owner;

	DeleteAddressTask(DeleteAddressCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AddCommonAddress.reload(owner.address);
	}
}

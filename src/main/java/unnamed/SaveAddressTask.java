/*
 * Runnable that reloads the address lists of the screen held by a SaveAddressCallback, as that
 * callback's success does.
 */
package unnamed;

import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

final class SaveAddressTask implements Runnable {

    final SaveAddressCallback owner;

	SaveAddressTask(SaveAddressCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		AddCommonAddress.reload(owner.address);
	}
}

/*
 * Handles the reply to deleting a driver, with toast and loading shown; success reloads the driver
 * list of the MyUserDrivers screen, and failure does nothing.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverDeleteHttpResponse;

final class DeleteDriverCallback extends MapiCallback<HttpMapiResponse<DriverDeleteHttpResponse>> {

	final DeleteDriverDialogListener owner;

	static {
		ELibrary.getLibrary().i1("NjE1");
	}

	DeleteDriverCallback(DeleteDriverDialogListener owner) {
		this.owner = owner;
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
		return false;
	}

	@Override
	public final boolean success(HttpMapiResponse<DriverDeleteHttpResponse> response) {
		// Reloads the whole list rather than removing one row, so the list again matches the
		// server after the delete.
		MyUserDrivers.reloadDrivers(owner.owner.drivers);
		return false;
	}
}

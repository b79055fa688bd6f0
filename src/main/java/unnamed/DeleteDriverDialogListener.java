/*
 * Confirmation dialog for removing one driver. The right button sends the screen's delete request
 * for this driver's id, and DeleteDriverCallback reloads the driver list once the server accepts
 * it. The left button does nothing.
 */
package unnamed;

import com.edog.ELibrary;

import java.util.ArrayList;

/**
 * Confirmation dialog listener holding the driver id and list position captured when it was
 * created.
 */
final class DeleteDriverDialogListener extends DialogCallback {
	final String driverId;
	final int position;

    final DriverSelectListener owner;

	static {
		ELibrary.getLibrary().i1("NjE0");
	}

	DeleteDriverDialogListener(DriverSelectListener owner, String driverId, int position) {
		this.owner = owner;
		this.driverId = driverId;
		this.position = position;
	}

	@Override
	public final void onLeftButtonClick(int btnIndex) {
	}

	@Override
	public final void onRightButtonClick(int btnIndex) {
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(driverId);
		// The screen's one shared deleteRequest is reused, so each confirm replaces its id list
		// with this single driver.
		owner.drivers.deleteRequest.setDriverIds(ids);
		MapiRequestDispatcher.send(owner.drivers, owner.drivers.deleteRequest, new DeleteDriverCallback(this));
	}
}

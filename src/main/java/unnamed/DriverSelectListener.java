/*
 * Answers a driver-removal request from UserDriversAdapter by opening the delete dialog on
 * MyUserDrivers, with a listener that carries the driver's id and list position.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;

public final class DriverSelectListener implements UserDriversAdapter.OnDriverRemoveListener {

    final MyUserDrivers drivers;

	static {
		ELibrary.getLibrary().i1("NjEz");
	}

	public DriverSelectListener(MyUserDrivers drivers) {
		this.drivers=drivers;
	}

	@Override
	public final void onDriverRemove(int position, String driverId) {
		MyUserDrivers.showDeleteDialogFor(drivers, new DeleteDriverDialogListener(this, driverId, position));
	}
}

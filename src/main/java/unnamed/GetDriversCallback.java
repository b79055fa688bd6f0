/*
 * Handles the reply with the first page of drivers for MyUserDrivers, with toast and loading
 * shown, and puts that page in the screen's list.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.more.activity.MyUserDrivers;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverGetHttpResponse;

import java.util.ArrayList;

public final class GetDriversCallback extends MapiCallback<HttpMapiResponse<DriverGetHttpResponse>>{

    final MyUserDrivers drivers;

	static {
		ELibrary.getLibrary().i1("NjE2");
	}

	public GetDriversCallback(MyUserDrivers drivers) {
		this.drivers=drivers;
	}

	@Override
	public final boolean isShowToast() {
		return true;
	}


	@Override
	public final boolean failure(boolean isNetwork, Object response) {
		return false;
	}

	@Override
	public final boolean isShowLoading() {
	 return true;
	}

	@Override
	public final boolean success(HttpMapiResponse<DriverGetHttpResponse> response) {
		// The first page replaces the list.
		drivers.pageNo = 1;
		// pageNo starts at 1 again, and UserDriversScrollListener compares it with the row count
		// to decide whether to ask for a next page. Null content yields a null list, which is
		// handed as it is to both calls below.
		ArrayList list = response.getContent() == null ? null : response.getContent().getList();
		MyUserDrivers.setDrivers(drivers, list);
		MyUserDrivers.refreshDriverList(drivers, list);
		return false;
	}
}

/*
 * Receives selections from AddressAdapter for an AddCommonAddress screen; onSelect ignores the
 * text it is given, so nothing changes here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class AddressPhoneListener implements AddressAdapter.AddressSelectListener {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjAz");
	}

	public AddressPhoneListener(AddCommonAddress address) {
		this.address=address;
	}

	@Override
	public final void onSelect(String select) {
	}
}

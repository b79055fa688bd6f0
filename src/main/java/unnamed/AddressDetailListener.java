/*
 * Receives selections from AddressAdapter for an AddCommonAddress screen; onSelect ignores the
 * selected text, so a selection changes nothing here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class AddressDetailListener implements AddressAdapter.AddressSelectListener {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjA1");
	}

	public AddressDetailListener(AddCommonAddress address) {
		this.address=address;
	}

	@Override
	public final void onSelect(String select) {
	}
}

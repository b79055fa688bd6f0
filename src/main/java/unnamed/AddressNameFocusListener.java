/*
 * Receives name edits from AddressAdapter for an AddCommonAddress screen; onEdit ignores the text
 * it is given, so nothing changes here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class AddressNameFocusListener implements AddressAdapter.AddressEditListener {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjAy");
	}

	public AddressNameFocusListener(AddCommonAddress address) {
		this.address=address;
	}

	@Override
	public final void onEdit(String edit) {
	}
}

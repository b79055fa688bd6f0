/*
 * Receives phone edits from AddressAdapter for an AddCommonAddress screen; onEdit ignores the text
 * it is given, so an edit changes nothing here.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.more.activity.AddCommonAddress;

public final class AddressPhoneFocusListener implements AddressAdapter.AddressEditListener {

    final AddCommonAddress address;

	static {
		ELibrary.getLibrary().i1("NjA0");
	}

	public AddressPhoneFocusListener(AddCommonAddress address) {
		this.address=address;
	}

	@Override
	public final void onEdit(String edit) {
	}
}

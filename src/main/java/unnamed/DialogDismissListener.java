/*
 * A dialog button listener that holds a company-service owner; a button click runs no code of its
 * own here.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	static {
		ELibrary.getLibrary().i1("NTM1");
	}

	final CompanyServiceOwner owner;

	DialogDismissListener(CompanyServiceOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

/*
 * Cancel listener for a dialog that keeps the ChoiceDialogBuilder and the DialogCallback belonging
 * to the dialog being cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DismissDialogListener implements DialogInterface.OnCancelListener
{
	final ChoiceDialogBuilder builder;
	final DialogCallback option;

	static
	{
		ELibrary.getLibrary().i1("MjA0");
	}

	DismissDialogListener(ChoiceDialogBuilder builder, DialogCallback option)
	{
		this.builder = builder;
		this.option = option;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface)
	{
	}
}

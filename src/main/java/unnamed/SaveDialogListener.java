/*
 * Click listener for a dialog view that holds its ChoiceDialogBuilder and the caller's
 * DialogCallback.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;

final class SaveDialogListener implements View.OnClickListener
{
	final ChoiceDialogBuilder builder;
	final DialogCallback option;

	static
	{
		ELibrary.getLibrary().i1("MjAx");
	}

	SaveDialogListener(ChoiceDialogBuilder builder, DialogCallback option)
	{
		this.builder = builder;
		this.option = option;
	}

	@Override
	public final void onClick(View view)
	{
	}
}

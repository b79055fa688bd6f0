/*
 * Click listener that keeps a dialog's ChoiceDialogBuilder, its DialogCallback, and a
 * DialogBuilder stored in the field named group.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;

final class SelectDialogListener implements View.OnClickListener
{
	final ChoiceDialogBuilder builder;
	final DialogCallback option;
	final DialogBuilder group;

	static
	{
		ELibrary.getLibrary().i1("MjA5");
	}

	SelectDialogListener(ChoiceDialogBuilder builder, DialogCallback option, DialogBuilder group)
	{
		this.builder = builder;
		this.option = option;
		this.group = group;
	}

	@Override
	public final void onClick(View view)
	{
	}
}

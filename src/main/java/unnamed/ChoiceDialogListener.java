/*
 * Hands the key of a newly checked option in the choice dialog to the callback, ignoring cleared
 * selections and a null callback.
 */
package unnamed;

import android.widget.RadioGroup;

import com.edog.ELibrary;

/**
 * Radio selection handler; checkedId is -1 when the group's selection is cleared.
 */
final class ChoiceDialogListener implements RadioGroup.OnCheckedChangeListener
{
	final ChoiceDialogBuilder builder;
	final DialogBuilder group;
	final DialogCallback option;

	static
	{
		ELibrary.getLibrary().i1("MjA1");
	}

	ChoiceDialogListener(ChoiceDialogBuilder builder, DialogBuilder group, DialogCallback option)
	{
		this.builder = builder;
		this.group = group;
		this.option = option;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId)
	{
		if (checkedId != -1 && option != null)
		{
			// The tag is the option's map key, set on each button by
			// ChoiceDialogBuilder.bindOptions.
			option.setRadioButtonChanged((String) radioGroup.findViewById(checkedId).getTag());
		}
	}
}

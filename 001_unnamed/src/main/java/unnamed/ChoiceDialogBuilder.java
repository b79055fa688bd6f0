package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.edog.ELibrary;

public final class ChoiceDialogBuilder
{
	/**
	 * Package-visible so the dialog listeners can reach it through their builder field.
	 */
	AlertDialog myDialog;

	static
	{
		ELibrary.getLibrary().i1("MTk1");
	}

	public final AlertDialog createDialog(Context context, DialogBuilder builder, DialogCallback option)
	{
		return null;
	}

	private void bindOptions(DialogBuilder builder, DialogCallback option)
	{
	}
}

/*
 * Keeps one row's check box; only the byte constructor creates it.
 */
package unnamed;

import android.widget.CheckBox;

final class CheckBoxViewHolder
{
	CheckBox checkBox;
	
	private CheckBoxViewHolder(){}

	CheckBoxViewHolder(byte unused)
	{
		this();
	}
}

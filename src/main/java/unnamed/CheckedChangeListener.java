package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.edog.ELibrary;
import com.lorvalix.rollorder.activity.CanelOrderActivity;

/**
 * Checked-change listener that keeps the ReasonAdapter it was created for.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final ReasonAdapter owner;

    static
    {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("MjY4NDM2OTIy");
    }

    CheckedChangeListener(ReasonAdapter reasonadapter)
    {
        this.owner = reasonadapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // One reason at a time: checking a box unchecks the one checked before; unchecking the
        // chosen box leaves no reason chosen. The box's id is its row.
        if (flag)
        {
            CheckBox previous = owner.selectedCheckBox;
            owner.selectedCheckBox = (CheckBox) compoundbutton;
            owner.selectedIndex = compoundbutton.getId();
            if (previous != null && previous != compoundbutton)
            {
                previous.setChecked(false);
            }
        }
        else if (compoundbutton == owner.selectedCheckBox)
        {
            owner.selectedCheckBox = null;
            owner.selectedIndex = -1;
        }
        // The reason page's confirm button follows the choice (none chosen: only a remark enables it).
        ((CanelOrderActivity) owner.context).updateConfirmState(owner.selectedIndex);

    }
}

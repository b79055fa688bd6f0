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
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // One reason at a time: checking a box unchecks the one checked before; unchecking the
        // chosen box leaves no reason chosen. The box's id is its row.
        if (isChecked)
        {
            CheckBox previous = owner.selectedCheckBox;
            owner.selectedCheckBox = (CheckBox) buttonView;
            owner.selectedIndex = buttonView.getId();
            if (previous != null && previous != buttonView)
            {
                previous.setChecked(false);
            }
        }
        else if (buttonView == owner.selectedCheckBox)
        {
            owner.selectedCheckBox = null;
            owner.selectedIndex = -1;
        }
        // The reason page's confirm button follows the choice (none chosen: only a remark enables it).
        ((CanelOrderActivity) owner.context).updateConfirmState(owner.selectedIndex);

    }
}

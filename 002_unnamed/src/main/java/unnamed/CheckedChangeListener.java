package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;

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

    }
}

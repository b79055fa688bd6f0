package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;

/**
 * Checked-state listener bound to one adapter. isChecked carries the new checked state.
 */
final class CancelReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CancelReasonAdapter adapter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA4");
	}

	CancelReasonCheckListener(CancelReasonAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
}

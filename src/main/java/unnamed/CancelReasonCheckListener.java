package unnamed;

import android.widget.CompoundButton;

import com.edog.ELibrary;

/**
 * Checked-state listener bound to one adapter. paramBoolean carries the new checked state.
 */
final class CancelReasonCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CancelReasonAdapter adapter;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDA4");
	}

	CancelReasonCheckListener(CancelReasonAdapter paramCancelReasonAdapter) {
		this.adapter = paramCancelReasonAdapter;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
	}
}

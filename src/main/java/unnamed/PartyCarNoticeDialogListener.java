package unnamed;

import com.lorvalix.homepage.activity.PartyCarActivity;

/**
 * The one-button notice about a form field to correct; the dialog closes itself and the user
 * stays on the form.
 */
public final class PartyCarNoticeDialogListener extends DialogCallback {
    final PartyCarActivity activity;

    public PartyCarNoticeDialogListener(PartyCarActivity activity) {
        this.activity = activity;
    }
}

package unnamed;

import com.lorvalix.homepage.activity.PartyCarActivity;

/**
 * "Go at once" on the note shown after a party was started: shares the party.
 */
public final class PartyCarGoDialogListener extends DialogCallback {
    final PartyCarActivity activity;
    final String partyId;

    public PartyCarGoDialogListener(PartyCarActivity activity, String partyId) {
        this.activity = activity;
        this.partyId = partyId;
    }

    @Override
    public final void onButtonClick(int index) {
        PartyCarActivity.requestShare(activity, partyId);
    }
}

/*
 * Rechecks the appraisal page's low-rating confirm state after each edit of the comment text.
 * TripAppraiseLabelListener makes the same call when labels change, so text and labels feed one
 * check.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;

/**
 * Text watcher bound to one AppraiseDriverActivity; a changed text may enable the submit button.
 */
public final class TripAppraiseTextWatcher implements TextWatcher {

    final AppraiseDriverActivity activity;

    public TripAppraiseTextWatcher(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int start1, int end) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // This runs after the edit is applied, so the activity sees the new text. The two earlier
        // hooks take no action.
        AppraiseDriverActivity.refreshLowRatingConfirm(activity);
    }

    static {
        ELibrary.getLibrary().i1("NjYx");
    }

}

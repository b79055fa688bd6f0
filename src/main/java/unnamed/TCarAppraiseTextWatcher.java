/*
 * Text watcher for the appraisal activity that reacts only after an edit. afterTextChanged calls
 * the static refreshLowRatingConfirm, the same refresh TCarAppraiseLabelListener triggers, so
 * typing and label changes lead to one shared update.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarAppraiseDriverActivity;

public final class TCarAppraiseTextWatcher
        implements TextWatcher {
    final TCarAppraiseDriverActivity activity;

    static {
        ELibrary.getLibrary().i1("MjY=");
    }

    public TCarAppraiseTextWatcher(TCarAppraiseDriverActivity activity) {
        this.activity = activity;
    }

    /**
     * The two earlier hooks ignore their arguments; only the finished edit matters here.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        TCarAppraiseDriverActivity.refreshLowRatingConfirm(activity);
    }
}

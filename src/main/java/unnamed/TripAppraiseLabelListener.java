/*
 * Whenever the chosen appraisal labels change between empty and non-empty, this asks
 * AppraiseDriverActivity to recheck its low-rating confirm state. The empty flag itself is not
 * passed on.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;
import com.lorvalix.biz.mine.trip.widget.AppraiseLabelView;

public final class TripAppraiseLabelListener implements AppraiseLabelView.SelectionListener {

    final AppraiseDriverActivity activity;

    public TripAppraiseLabelListener(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionEmptyChanged(boolean empty) {
        AppraiseDriverActivity.refreshLowRatingConfirm(activity);
    }

    static {
        ELibrary.getLibrary().i1("NjYw");
    }

}

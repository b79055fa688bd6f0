/*
 * Label selection listener for the driver-appraisal activity; when the selection turns empty or
 * non-empty, it calls the activity's static refreshLowRatingConfirm.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarAppraiseDriverActivity;
import com.lorvalix.biz.mine.trip.widget.AppraiseLabelView;

public final class TCarAppraiseLabelListener
        implements AppraiseLabelView.SelectionListener {
    final TCarAppraiseDriverActivity activity;

    static {
        ELibrary.getLibrary().i1("MjU=");
    }

    public TCarAppraiseLabelListener(TCarAppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionEmptyChanged(boolean empty) {
        // The empty flag is not passed on; the refresh gets only the activity.
        TCarAppraiseDriverActivity.refreshLowRatingConfirm(activity);
    }
}

package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;
import com.lorvalix.biz.mine.trip.widget.AppraiseLabelView;

/**
 * Label-selection listener bound to one AppraiseDriverActivity.
 */
public final class AppraiseLabelListener2 implements AppraiseLabelView.SelectionListener {

    final AppraiseDriverActivity activity;

    public AppraiseLabelListener2(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionEmptyChanged(boolean empty) {
        // Below four stars a label or at least 5 characters are needed to submit.
        int score = AppraiseDriverActivity.getScore(activity);
        if (score != 5 && score != 4) {
            AppraiseDriverActivity.toggleConfirm(activity, AppraiseDriverActivity.isLabelSelected(activity)
                    || AppraiseDriverActivity.contentLengthOf(activity) >= 5);
        }
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjYw");
    }

}

/*
 * Forwards each integer rating change from SzRatingBigBar to a static handler on
 * TCarAppraiseDriverActivity, together with the activity captured at construction.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.trip.activity.TCarAppraiseDriverActivity;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

/**
 * Receives integer rating changes from SzRatingBigBar for the driver appraisal activity.
 */
public final class RatingBarListener
        implements SzRatingBigBar.RatingListener {
    final TCarAppraiseDriverActivity activity;

    static {
        ELibrary.getLibrary().i1("Mjg=");
    }

    public RatingBarListener(TCarAppraiseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(int rating) {
        // The handler is static, so the target activity is passed explicitly.
        TCarAppraiseDriverActivity.onRatingChanged(activity, rating);
    }
}

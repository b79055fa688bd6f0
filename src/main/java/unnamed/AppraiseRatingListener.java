/*
 * Passes each star-rating change from an SzRatingBigBar to the AppraiseDriverActivity given at
 * construction, through that activity's static updateScore. Loading the class calls ELibrary's i1
 * once.
 */
package unnamed;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.AppraiseDriverActivity;
import com.lorvalix.biz.mine.trip.widget.SzRatingBigBar;

public final class AppraiseRatingListener implements SzRatingBigBar.RatingListener {

    final AppraiseDriverActivity activity;

    public AppraiseRatingListener(AppraiseDriverActivity activity) {
        this.activity = activity;
    }

    /** The stars picked: the screen shows that score's text and labels. */
    @Override
    public final void onRatingChanged(int rating) {
        AppraiseDriverActivity.updateScore(activity, rating);
    }

    static {
        ELibrary.getLibrary().i1("NjYz");
    }

}

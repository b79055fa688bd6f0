/*
 * Opens and closes fee detail rows on TripFeeDetailActivity. Each listener pairs one toggle icon
 * with the detail view that detailViewMap gives for it. A click hides that view when it is shown.
 * Otherwise it first hides the formula layout of every row in the fee item layout, and then shows
 * the view. Each click is then reported to ClickTrackAspect through an AspectJ join point, built
 * from a static part made once per class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity;

import java.util.Map;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeeDetailToggleListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart staticPart;
    final TripFeeDetailActivity activity;
    /**
     * Maps toggle icons to the View each one shows or hides; only the entry for toggleImage is
     * read here.
     */
    final Map detailViewMap;
    final ImageView toggleImage;

    static {
        Factory factory = new Factory("TripFeeDetailActivity.java", FeeDetailToggleListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.trip.activity.TripFeeDetailActivity$2", "android.view.View", "addView", "", "void"), 401);
    }

    public FeeDetailToggleListener(TripFeeDetailActivity owner, Map detailViewMap, ImageView toggleImage) {
        this.activity = owner;
        this.detailViewMap = detailViewMap;
        this.toggleImage = toggleImage;
    }

    @Override
    public void onClick(View view) {
        // Built before the try so the finally block can always report it; it records this listener
        // and the clicked view.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        try {
            // A null view, or no detail view mapped to this icon, leaves the click with nothing to
            // do but the tracking below.
            if (view != null && this.detailViewMap.get(this.toggleImage) != null) {
                if (((View) this.detailViewMap.get(this.toggleImage)).getVisibility() == View.VISIBLE) {
                    this.toggleImage.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nodisplay));
                    this.toggleImage.setVisibility(View.VISIBLE);
                    ((View) this.detailViewMap.get(this.toggleImage)).setVisibility(View.GONE);
                } else {
                    // collapse every other expanded row before expanding this one
                    for (int i = 0; i < TripFeeDetailActivity.getFeeItemLayout(this.activity).getChildCount(); i++) {
                        // For example, with row 0's formula layout open and row 2's icon clicked,
                        // row 0's layout is hidden and its icon reset before row 2's detail view
                        // is shown. Rows lacking either view are skipped by the null checks.
                        RelativeLayout formulaLayout = (RelativeLayout) TripFeeDetailActivity.getFeeItemLayout(this.activity).getChildAt(i).findViewById(R.id.fee_jisuangongshi_layout);
                        ImageView imageView = (ImageView) TripFeeDetailActivity.getFeeItemLayout(this.activity).getChildAt(i).findViewById(R.id.detailFee);
                        if (formulaLayout != null && formulaLayout.getVisibility() == View.VISIBLE) {
                            formulaLayout.setVisibility(View.GONE);
                        }
                        if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                            imageView.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.nodisplay));
                        }
                    }
                    // Set after the loop: if this icon is one of the rows' detailFee views, the
                    // loop has just turned it to nodisplay, and this turns it back.
                    this.toggleImage.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.display));
                    this.toggleImage.setVisibility(View.VISIBLE);
                    ((View) this.detailViewMap.get(this.toggleImage)).setVisibility(View.VISIBLE);
                }
            }
        } finally {
            // In finally, so the click reaches ClickTrackAspect even when the body throws; the
            // result of getInstance is not used.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}

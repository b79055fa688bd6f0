/*
 * On tap, closes SearchUpAddressActivity with RESULT_OK, returning its city info under "city_info"
 * and useGps set to true; the click is tracked in finally.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvalix.order.activity.SearchUpAddressActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchUpAddressClickListener implements View.OnClickListener {
    final SearchUpAddressActivity activity;

    public SearchUpAddressClickListener(SearchUpAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Made before the try, so the tracking in finally runs even if building the result throws.
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
        try {
            Intent intent = new Intent();
            intent.putExtra("city_info", SearchUpAddressActivity.getCityInfo(activity));
            intent.putExtra("useGps", true);
            // setResult comes before finish so the result reaches the activity that started this
            // one.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } finally {
            ClickTrackAspect.getInstance().trackClick(joinPoint);
        }

    }

    static {
        // Built once at class load and shared by every click.
        Factory factory = new Factory("SearchUpAddressActivity.java", SearchUpAddressClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.activity.SearchUpAddressActivity$1", "android.view.View", "view", "", "void"), 158);
    }

    private static final JoinPoint.StaticPart clickPoint;
}

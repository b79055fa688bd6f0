/*
 * Closes the checkout page on a click, first setting RESULT_OK so that the page that started it
 * receives that result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;

public class CheckoutResultClickListener implements View.OnClickListener {

    final CheckoutActivity activity;

    public CheckoutResultClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

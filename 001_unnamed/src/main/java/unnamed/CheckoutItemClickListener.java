package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.trip.activity.CheckoutActivity;

/**
 * Item click listener bound to one CheckoutActivity.
 */
public final class CheckoutItemClickListener implements AdapterView.OnItemClickListener {

    final CheckoutActivity activity;

    public CheckoutItemClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Per AdapterView, arg2 is the position and arg3 the row id; clicks are ignored.
     */
    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("NjY3");
    }

}

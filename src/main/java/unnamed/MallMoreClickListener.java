package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvalix.homepage.activity.MallActivity;
import com.lorvalix.homepage.activity.MallMoreActivity;

/**
 * "More" under the mall list opens the full promotion list page.
 */
public final class MallMoreClickListener implements View.OnClickListener {
    final MallActivity activity;

    public MallMoreClickListener(MallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, MallMoreActivity.class));
    }
}

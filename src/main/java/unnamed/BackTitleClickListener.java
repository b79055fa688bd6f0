/*
 * Holds the mall activity and calls finish on it from the click, so the activity goes away as it
 * would on a plain finish.
 */
package unnamed;

import android.view.View;

import com.lorvalix.homepage.activity.MallMoreActivity;

/**
 * The title's back arrow closes the mall page.
 */
public final class BackTitleClickListener implements View.OnClickListener {
    final MallMoreActivity owner;

    public BackTitleClickListener(MallMoreActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.finish();
    }
}

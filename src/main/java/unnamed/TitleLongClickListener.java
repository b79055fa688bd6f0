/*
 * Opens the debug settings activity on a long press, using the fragment's activity as the Intent
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixratia.ucar.testdebug.DebugSetActivity;
import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.homepage.fragment.MainMapFragment;

/**
 * In debug builds a long press on the home title opens the debug settings.
 */
public final class TitleLongClickListener implements View.OnLongClickListener {
    final MainMapFragment fragment;

    public TitleLongClickListener(MainMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Outside debug builds, or once the fragment has no activity, returning false leaves the
        // long press unconsumed and nothing opens.
        if (!EnvConfig.IS_DEBUG || fragment.getActivity() == null) {
            return false;
        }
        fragment.startActivity(new Intent(fragment.getActivity(), DebugSetActivity.class));
        // True consumes the long press.
        return true;
    }
}

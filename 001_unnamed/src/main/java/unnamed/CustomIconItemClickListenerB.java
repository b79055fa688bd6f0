package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;

/**
 * Clicks in the grid of hidden icons; as in the shown grid, the icon cell handles its own click.
 */
public final class CustomIconItemClickListenerB implements AdapterView.OnItemClickListener {
    final CustomManageActivity activity;

    public CustomIconItemClickListenerB(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view instanceof CustomedIcon) {
            ((CustomedIcon) view).onIconClick();
        }
    }
}

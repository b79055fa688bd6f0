/*
 * Item click handler on the icon management screen that behaves like CustomIconItemClickListener:
 * a tapped CustomedIcon handles its own click.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;

public final class OtherIconItemClickListener implements AdapterView.OnItemClickListener {
    final CustomManageActivity activity;

    public OtherIconItemClickListener(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Views that are not CustomedIcon instances are ignored.
        if (view instanceof CustomedIcon) {
            ((CustomedIcon) view).onIconClick();
        }
    }
}

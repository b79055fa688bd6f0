/*
 * Grid item click handler for the icon management screen that passes each click to the tapped
 * cell's own onIconClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ixratia.ucar.custom.CustomManageActivity;
import com.ixratia.ucar.custom.CustomedIcon;

public class CustomIconItemClickListener implements AdapterView.OnItemClickListener {
    final CustomManageActivity activity;

    public CustomIconItemClickListener(CustomManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Views of any other type are ignored, so cells that are not icons do nothing.
        if (view instanceof CustomedIcon) {
            ((CustomedIcon) view).onIconClick();
        }
    }
}

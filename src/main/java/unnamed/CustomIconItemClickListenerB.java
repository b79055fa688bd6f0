package unnamed;

import com.ixratia.ucar.custom.CustomManageActivity;

/**
 * Clicks in the grid of hidden icons; as in the shown grid (CustomIconItemClickListener), the icon cell handles its
 * own click.
 */
public final class CustomIconItemClickListenerB extends CustomIconItemClickListener {

    public CustomIconItemClickListenerB(CustomManageActivity activity) {
        super(activity);
    }
}

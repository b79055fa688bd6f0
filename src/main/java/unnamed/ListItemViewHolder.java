/*
 * Keeps the image, title, subtitle, price, arrow and divider views of one list row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViewHolder
{
    public ImageView arrowView;
    public View divider;
    public ImageView imageView;
    public TextView priceView;
    public TextView subtitleView;
    public TextView titleView;

}

/*
 * Holds the title TextView of one header row.
 */
package unnamed;

import android.widget.TextView;

final class HeaderViewHolder {
    TextView headerTitleView;
}

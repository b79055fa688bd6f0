/*
 * View holder that keeps a header row's name TextView.
 */
package unnamed;

import android.widget.TextView;

final class HeaderHolder {
    TextView nameView;
}

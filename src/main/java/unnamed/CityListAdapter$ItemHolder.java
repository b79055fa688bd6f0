/*
 * View holder that keeps a city item row's name TextView.
 */
package unnamed;

import android.widget.TextView;

final class ItemHolder {
    TextView nameView;
}

/*
 * A plain holder with one field, nameView, which package code sets and reads.
 */
package unnamed;

import android.widget.TextView;

final class PassengerHeaderViewHolder {
    TextView nameView;
}

/*
 * View holder that keeps a list row's name and subtitle TextViews.
 */
package unnamed;

import android.widget.TextView;

final class ViewHolderPair {
    TextView nameView;
    TextView subtitleView;
}

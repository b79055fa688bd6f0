/*
 * Keeps the button that shows one hot city.
 */
package unnamed;

import android.widget.Button;

final class HotCityViewHolder
{
	Button cityButton;
}

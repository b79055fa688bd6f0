package unnamed;

import android.view.View;

/**
 * A page that handles the touches of its own sliding layout.
 */
public interface OnTouchCallback<T> extends View.OnTouchListener {
}

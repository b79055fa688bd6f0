/*
 * Editor-action listener tied to a FormField. It always returns false, so the action is never
 * consumed and the default handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

final class OnEditorActionHandler implements TextView.OnEditorActionListener {

	OnEditorActionHandler(FormField fieldItem) {
		this.owner = fieldItem;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}

	final FormField owner;
}

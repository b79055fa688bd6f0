/*
 * Tag tap handler that stores the view's string tag as the selected tag, refreshes the tag view,
 * then selects that tag with an empty second argument.
 */
package unnamed;

import android.view.View;

final class TagSelectClickListener implements View.OnClickListener {
	TagSelectClickListener(PayView host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		String tag = (String) v.getTag();
		host.selectedTag = tag;
		host.updateTagView();
		host.selectTag(tag, "");
	}

	final PayView host;
}

/*
 * Presenter for views that provide a title. Apart from the context passed to BasePresenter it
 * keeps no state, and refreshTitle does nothing.
 */
package unnamed;

import android.content.Context;

import com.edog.ELibrary;

public final class TitlePresenter<V extends TitleProvider> extends BasePresenter<V> {
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDI5");
	}

	public TitlePresenter(Context paramContext) {
		super(paramContext);
	}

	public final void refreshTitle() {
	}
}

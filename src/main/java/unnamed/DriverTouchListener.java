/*
 * Touch listener for the driver fragment. Returning true marks every touch as consumed, so the
 * view's own touch handling never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.cytavia.rollorder.fragment.TCarDispatchDriverFragement;

public final class DriverTouchListener implements View.OnTouchListener {
	final TCarDispatchDriverFragement fragment;

	public DriverTouchListener(TCarDispatchDriverFragement paramTCarDispatchDriverFragement) {
		this.fragment = paramTCarDispatchDriverFragement;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return true;
	}
}

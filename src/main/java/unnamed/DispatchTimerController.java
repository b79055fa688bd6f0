/*
 * Holds the state shared with its inner DispatchTimer: the fragment, a last-time stamp, pause and
 * showing flags, and a retry count that starts at 1. Creating a timer through the inner class
 * resets the pause flag.
 */
package unnamed;

import android.os.CountDownTimer;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.activity.BaseActivity;

public final class DispatchTimerController {
	public DispatchTimer timer;
	public TCarDispatchFragement fragment;
	public long lastTimeMillis = 0L;
	private BaseActivity activity;
	public boolean isPaused = false;
	public boolean isShowing = false;
	public int retryCount = 1;

	public DispatchTimerController(TCarDispatchFragement fragment) {
		this.fragment = fragment;
		this.activity = ((BaseActivity) fragment.getActivity());
	}

	public final class DispatchTimer extends CountDownTimer {
		private TCarDispatchFragement fragment;
		static {
			ELibrary.getLibrary().i1("MjY4NDM3MDI4");
		}

		public DispatchTimer(TCarDispatchFragement fragment) {
			// 10000 ms in total with a tick every 1000 ms, so onTick fires roughly ten times
			// before onFinish.
			super(10000L, 1000L);
			this.fragment = fragment;
			// Writes the outer controller's flag, so building a timer un-pauses the controller.
			DispatchTimerController.this.isPaused = false;
		}

		public final void onFinish() {
		}

		public final void onTick(long paramLong) {
		}
	}
}

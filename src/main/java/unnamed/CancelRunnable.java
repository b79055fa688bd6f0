/*
 * Runnable posted through ImageLoader.getMainThread() that reports cancellation to the task's
 * callback.
 */
package unnamed;

import com.lorvalix.sdk.common.Callback;

final class CancelRunnable implements Runnable {
	
	final HttpTask task;
	final Callback.CancelledException cancelledException;
	
	CancelRunnable(HttpTask task) {
		
		this.task = task;
		// Never set anywhere else, so onCancelled always receives null.
		this.cancelledException = null;
	}
	
	@Override
	public final void run() {
		
		this.task.callback.onCancelled(this.cancelledException);
	}
}

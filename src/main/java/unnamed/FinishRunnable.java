/*
 * Runnable posted through ImageLoader.getMainThread() that calls the task callback's onFinished.
 */
package unnamed;

final class FinishRunnable implements Runnable {

	final HttpTask task;
	
	FinishRunnable(HttpTask task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
		this.task.callback.onFinished();
	}
}

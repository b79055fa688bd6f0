/*
 * Runnable posted through ImageLoader.getMainThread() that calls the task callback's onStarted.
 */
package unnamed;

final class StartRunnable implements Runnable {

	final HttpTask task;
	
	StartRunnable(HttpTask task) {
		
		this.task = task;
	}
	
	@Override
	public final void run() {
		
		this.task.callback.onStarted();
	}
}

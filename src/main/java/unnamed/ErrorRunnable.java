/*
 * Runnable posted through ImageLoader.getMainThread() that passes a request error to the task's
 * callback.
 */
package unnamed;

final class ErrorRunnable implements Runnable {
	
	final HttpTask task;
	final Throwable error;
	
	ErrorRunnable(HttpTask task, Throwable error) {
		
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		
		this.task.callback.onError(this.error);
	}
}

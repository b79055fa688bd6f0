/*
 * Runnable posted through ImageLoader.getMainThread() that hands a parsed response, which may be
 * null, to the task callback's onSuccess.
 */
package unnamed;

import com.lorvalix.sdk.http.HttpResponse;

final class SuccessRunnable implements Runnable {
	
	final HttpTask task;
	final HttpResponse response;
	
	SuccessRunnable(HttpTask task, HttpResponse response) {
		
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		
		this.task.callback.onSuccess(this.response);
	}
}

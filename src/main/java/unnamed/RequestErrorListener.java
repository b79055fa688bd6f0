/*
 * Turns a queue error into an ErrorRunnable posted through ImageLoader.getMainThread(), passing
 * the VolleyError on unchanged.
 */
package unnamed;

import com.ixratia.minivolley.VolleyError;

/**
 * MiniVolley发生错误时在主线程回调onError
 */
final class RequestErrorListener implements 
			VolleyRequest.ErrorListener {
	
	final HttpTask owner;
	
	RequestErrorListener(HttpTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		
		// Without a callback, nothing is posted.
		if (this.owner.callback != null) {
			ImageLoader.getMainThread()
					.post(new ErrorRunnable(
							this.owner, error));
		}
	}
}

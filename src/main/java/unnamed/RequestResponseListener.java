/*
 * Relays an HttpTask's lifecycle hooks (start, success, finish, cancel) to its callback by posting
 * the matching Runnable through ImageLoader.getMainThread().
 */
package unnamed;

import com.lorvalix.sdk.http.HttpResponse;

final class RequestResponseListener extends 
		VolleyRequest.ResponseListener {

	final HttpTask owner;
	
	RequestResponseListener(HttpTask task) {
		
		this.owner = task;
	}

	@Override 
	public final void onResponse(final Object response) {
		
		HttpResponse res = (HttpResponse) response;
		// Every hook checks for a callback here because the Runnables call it without a null
		// check.
		if (this.owner.callback != null) {
			ImageLoader.getMainThread()
					.post(new SuccessRunnable(this.owner, res));
		}
	}
	
	@Override
    public final void onPreExecute() {

		if (this.owner.callback != null) {
        	ImageLoader.getMainThread()
					.post(new StartRunnable(this.owner));
        }
    }
    
    @Override
    public final void onFinish() {
    	
    	if (this.owner.callback != null) {
			ImageLoader.getMainThread()
					.post(new FinishRunnable(this.owner));
		}
    }
    
    @Override
    public final void onCancel() {

    	if (this.owner.callback != null) {
        	ImageLoader.getMainThread().post(new CancelRunnable(this.owner));
        }
    }
}

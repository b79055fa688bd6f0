/*
 * Request filter that also carries a tag; HttpRequestManager.cancel passes it to the queue.
 */
package unnamed;

public abstract interface RequestListener 
		extends RequestQueue.RequestFilter {
	
	  public abstract String getRequestTag();
}

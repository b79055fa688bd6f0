/*
 * Single HTTP handler that wraps each request in an HttpTask and adds it to one request queue.
 * initialize creates the instance and registers it as ImageLoader.httpConfig's handler. The three
 * request methods differ only in how they build the task, and cancel hands a listener to the
 * queue.
 */
package unnamed;

import com.lorvalix.sdk.http.HttpMultiRequest;
import com.lorvalix.sdk.http.HttpPriority;
import com.lorvalix.sdk.http.HttpRequest;
import com.lorvalix.sdk.http.HttpResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class HttpRequestManager implements HttpRequestHandler {
	
	/**
	 * volatile so that the double-checked creation in initialize publishes a fully built instance
	 * to other threads.
	 */
	private static volatile HttpRequestManager instance = null;
	private static final Object lock = new Object();

	/**
	 * Built when the instance is constructed, so ImageLoader's context must be available before
	 * initialize runs.
	 */
	private RequestQueue requestQueue = Volley.newRequestQueue(
			ImageLoader.getContext(), -1);
	
	private HttpRequestManager() { }
	
	public static void initialize() {
		if(HttpRequestManager.instance == null) {
			synchronized(HttpRequestManager.lock) {
				if(HttpRequestManager.instance == null) {
					HttpRequestManager.instance = 
							new HttpRequestManager();
				}
			}
		}
		
		// Runs on every call, re-registering the same instance.
		ImageLoader.httpConfig.setHandler(HttpRequestManager.instance);
	}
	
	@Override
	public final void request(HttpRequest request,
			ResponseCallback<? extends HttpResponse> responseCallback, 
			String requestTag) {
		
		String url = request.buildUrl();		
		// 设置属性
		HttpTask task = new HttpTask(url, request.headers(),
				responseCallback, requestTag);
		task.setPriority(request.httpGetPriority());
		
		this.requestQueue.add(task);
	}
	
	@Override
	public final void requestUrl(String url,
			ResponseCallback<? extends HttpResponse> responseCallback, 
			String requestTag) {

		// No priority is set here, so the task keeps its default of NORMAL.
		HttpTask task = new HttpTask(url, null,
				responseCallback, requestTag);
		
		this.requestQueue.add(task);
	}

	@Override
	public final void requestMultipart(HttpMultiRequest request, ResponseCallback<? extends
			HttpResponse> responseCallback, String requestTag) {
		String url = request.buildUrl();		
		Map<String, String> headers = request.headers();
		Map<String, String> params = request.getParams();
		String fileParts = request.getFileParts();
		List<File> fileList = request.getFileList();
		HttpPriority priority = request.httpGetPriority();
		// 设置属性
		HttpTask task = new HttpTask(url, headers, params, fileParts, fileList,
				responseCallback, requestTag);
		task.setPriority(priority);

		this.requestQueue.add(task);
	}

	/**
	 * 取消某个监听请求
	 */
	@Override
	public final void cancel(RequestListener listener) {
		// The listener serves as the queue's request filter for choosing what to cancel.
		this.requestQueue.cancelAll(listener);
	}
}

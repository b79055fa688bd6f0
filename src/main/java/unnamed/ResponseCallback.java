/*
 * Callback contract for HttpTask: lifecycle and result hooks, plus two hooks used while parsing
 * the response.
 */
package unnamed;

import com.lorvalix.sdk.common.Callback;
import com.lorvalix.sdk.http.HttpResponse;

import java.lang.reflect.Type;

/**
 * 基于Response的响应回调 
 */
public interface ResponseCallback<HttpResponseType extends
		HttpResponse> extends Callback {

	public void onStarted();

	public void onFinished();

	public void onCancelled(Callback.CancelledException ex);

	public void onError(Throwable ex);

	public void onSuccess(HttpResponseType response);
	
	/**
	 * Called on a non-empty body before parsing. The string it returns is what gets parsed into
	 * getType's type and what putRawData stores.
	 */
	public String decodeResponse(String json);

	/**
	 * 返回解析响应所用的类型
	 */
	public Type getType();
}

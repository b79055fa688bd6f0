/*
 * Queue request that carries one HTTP call and routes its outcome to a ResponseCallback. The GET
 * constructor sets only the URL, headers, listeners and retry policy. The POST constructor also
 * builds a multipart entity up front, which getBody and getBodyContentType then serve instead of
 * the superclass body. The response body is decoded by the callback, parsed with fastjson into the
 * callback's type, and handed to the response listener. That listener and the error listener post
 * Runnables that call the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixratia.minivolley.AuthFailureError;
import com.ixratia.minivolley.NetworkResponse;
import com.ixratia.minivolley.Request;
import com.ixratia.minivolley.VolleyError;
import com.lorvalix.sdk.http.HttpPriority;
import com.lorvalix.sdk.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;

/**
 * http任务
 */
public final class HttpTask<T extends HttpResponse> 
		extends Request {

	private MultipartEntityBuilder multipartBuilder;

	private HttpEntity httpEntity;

	/**
	 * Read by the listeners and Runnables. When it is null there is no decoding, no parsing and
	 * nothing posted.
	 */
	ResponseCallback callback = null;

	private Priority mPriority = Priority.NORMAL;
	/**
	 * Both listeners hold this task so they can reach callback when results arrive.
	 */
	private VolleyRequest.ErrorListener errorListener = new 
			RequestErrorListener(this);
    private VolleyRequest.ResponseListener<HttpResponse> responseListener = new 
    		RequestResponseListener(this);
	
    /**
     * 参数列表
     */
	private Map<String, String> mParams;
	
	/**
	 * 文件列表
	 */
	private List<File> files;
	
	/**
	 * 文件key 不能为空
	 */
	private String fileKey;
	
    /**
     * <p>
     * GET请求
     * </p>
     */
    public HttpTask(String url,
					Map<String, String> header,
					ResponseCallback callback,
					String requestTag) {
    	
        this(0, url, header, callback, requestTag);
    }
    
    private HttpTask(int method, 
    				 String url,
                     Map<String, String> headers,
                     ResponseCallback callback,
                     String requestTag) {
    	
        super(method, url);
        LogUtils.logDebug("url=" + url);
        this.callback = callback;
        this.setHeaders(headers);
        // 设置请求时监听
        mListener = this.responseListener;
        // 设置失败时回调接口监听
        mErrorListener = this.errorListener;
        // 设置超时重连设置
        mRetryPolicy = new DefaultRetryPolicy(25000, 1, 1.0F);
        this.mTag = requestTag;
    }

	/**
	 * <p>
	 * post请求，有files和fileKey时添加文件部分，
	 * 参数作为文本部分，构建multipart entity
	 * </p>
	 */
	public HttpTask(String url, 
				    Map<String, String> headers, 
				    Map<String, String> params, 
				    String fileKey, 
				    List<File> files, 
				    ResponseCallback callback,
				    String requestTag) {
		
		// Method code 1. The entity built below becomes the request body.
		this(1, url, headers, callback, requestTag);
		this.mParams = params;
		this.fileKey = fileKey;
		// 初始化参数
		this.files = files;
		this.multipartBuilder = MultipartEntityBuilder.create();
		this.multipartBuilder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		this.multipartBuilder.setCharset(Charset.forName("UTF-8"));
		// 有上传文件 
		if(!TextUtils.isEmpty(this.fileKey) 
				&& this.files != null
				&& files.size() > 0) {
			
			// Each file becomes its own part under the same field name, typed image/jpeg and named
			// fileKey + ".jpg". For example, fileKey "img" with two files sends two parts, both
			// with filename img.jpg.
			for(File file : files) {
				// 绑定文件参数，支持文件上传
				this.multipartBuilder.addBinaryBody(this.fileKey,
						file,
						ContentType.create("image/jpeg", Charset.forName("UTF-8")),
						this.fileKey + ".jpg");
			}
		}
		
		// Text parts follow the file parts. With no params and no files an entity is still built,
		// so every task from this constructor sends a multipart body.
		if(this.mParams != null && this.mParams.size() > 0) {
			// 将参数集合填充到报文构造器
            for (Map.Entry<String, String> entry : this.mParams.entrySet()) {
                this.multipartBuilder.addTextBody(entry.getKey(), 
                		entry.getValue());
            }
		}
		// 生成entity
		this.httpEntity = this.multipartBuilder.build();
	}

    @Override
    protected final void deliverResponse(Object response) {
    	
		// Passes the parsed result, which may be null, to the response listener.
		HttpResponse res = (HttpResponse) response;
		if(this.responseListener != null) {
			this.responseListener.onResponse(res);
		}
    }

	@Override
	protected final VolleyRequest<HttpResponse> parseNetworkResponse(
			NetworkResponse response) {
		
		// Stays null when the callback or its type is missing, and a success with a null response
		// is then returned.
		HttpResponse resp = null;
		try {
			// 以String接收
			String jsonStr = new String(response.data, 
	                HttpHeaderParser.parseCharset(response.headers));
			// 进行解密
			if (!TextUtils.isEmpty(jsonStr)) {                
	            // decodeResponse 由子类实现
				if (this.callback != null) {
					// The decoded string replaces the raw one both for parsing and for putRawData.
					jsonStr = this.callback.decodeResponse(jsonStr);
				}
	        }
			Type type = null;
			// 类型获取
			if(this.callback != null 
					&& this.callback.getType() != null) {
	
				type = this.callback.getType();
			// 类型解析
			resp = (HttpResponse) 
			       JSON.parseObject(jsonStr, type);
			}
			// The raw string and a copy of the response headers are attached only to a non-null
			// result.
			if(resp != null) {
				resp.putRawData(jsonStr);
				resp.setHeaders(new HashMap<String, String>(
						response.headers));
			}
			
		      LogUtils.logDebug("response url=" + mUrl);
		      LogUtils.logDebug("response=" + jsonStr);

		} catch (UnsupportedEncodingException e) {
			LogUtils.logDebugWithThrowable("UnsupportedEncodingException", e);
		      return VolleyRequest.error(new VolleyError(
		    		  "UnsupportedEncodingException", e));
		      
		} catch (Exception e) {
			// Any other failure, such as a fastjson parse error or a parsed object that is not an
			// HttpResponse, becomes a generic VolleyError result.
			LogUtils.logDebugWithThrowable("Request.URL:" + this.getUrl(), e);
		      return VolleyRequest.error(new VolleyError("Exception", e));
		}
		
		return VolleyRequest.success(resp, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	public final String getBodyContentType() {
		
		// Multipart tasks report the entity's content type, which includes its boundary. GET tasks
		// fall back to the superclass.
		if(this.httpEntity != null) {

			return this.httpEntity.getContentType().getValue();
		}
		
		return super.getBodyContentType();
	}
	
	@Override
	public final byte[] getBody() throws AuthFailureError {
		
		if(this.httpEntity != null) {

			// The whole entity is serialized into memory on every call.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				// If writing fails, the request fails rather than sending a partial body.
				this.httpEntity.writeTo(bos);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException("Failed to write multipart body", e);
			}
			
			return bos.toByteArray();
		}
		return super.getBody();
	}
	
	/**
	 * <p>
	 * 设置请求头
	 * </p>
	 */
	private void setHeaders(Map<String, String> headers) {
		
		// A null or empty map is replaced by a fresh one so that User-Agent can always be added.
		if(headers == null || headers.size() == 0) {
			headers = new HashMap<String, String>();
		}

		// A caller's non-empty map is modified in place here, and any User-Agent it already held
		// is overridden.
		headers.put("User-Agent", "ucar");
		if(headers != null && !headers.isEmpty()) {
			// 设置基本头
			for (Map.Entry<String, String> e : headers.entrySet()) {
	
				this.addHeader(e.getKey(), e.getValue());
			}
		}
	}
	
	/**
	 * 设置请求优先级
	 */
	public final void setPriority(final HttpPriority HttpPriority) {

		// Maps the SDK priority one-to-one onto the queue's Priority. Any other value leaves the
		// current priority, which is NORMAL by default.
		switch (HttpPriority) {
	
			case HIGH:
				this.mPriority = Priority.HIGH;
				break;
			case LOW:
				this.mPriority = Priority.LOW;
				break;
			case NORMAL:
				this.mPriority = Priority.NORMAL;
				break;
			case IMMEDIATE:
				this.mPriority = Priority.IMMEDIATE;
				break;
			default:
				break;
		}
	}
	
	/**
	 * 获取优先级
	 */
	@Override
	public final Priority getPriority() {
		return this.mPriority;
	}
}

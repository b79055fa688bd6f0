package com.ixratia.minivolley;

import java.util.HashMap;
import java.util.Map;

import unnamed.DefaultRetryPolicy;
import unnamed.RetryPolicy;
import unnamed.VolleyRequest;

/**
 * One HTTP request of the queue: method, URL, headers, body, priority and retry policy. A
 * subclass turns the raw answer into its result (parseNetworkResponse, on a network thread) and
 * hands the result on (deliverResponse, on the main thread).
 */
public abstract class Request<T> implements Comparable<Request<T>> {

    /**
     * Order in the queue: higher runs first, equal ones in the order they were added.
     */
    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    protected final int mMethod;
    protected final String mUrl;
    /** Compared by the request filters (BaseActivity, CreateOrderFragment) to cancel a page's requests. */
    public String mTag;
    protected VolleyRequest.ResponseListener mListener;
    protected VolleyRequest.ErrorListener mErrorListener;
    protected RetryPolicy mRetryPolicy = new DefaultRetryPolicy(2500, 1, 1.0f);

    private final Map<String, String> mHeaders = new HashMap<String, String>();
    private volatile boolean mCanceled;
    private int mSequence;

    public Request(int method, String url) {
        this(method, url, null);
    }

    public Request(int method, String url, VolleyRequest.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Object getTag() {
        return mTag;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public Priority getPriority() {
        return Priority.NORMAL;
    }

    public RetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    protected abstract VolleyRequest<T> parseNetworkResponse(NetworkResponse response);

    protected abstract void deliverResponse(Object response);

    /** Parses on the calling (network) thread. */
    public VolleyRequest<T> parse(NetworkResponse response) {
        return parseNetworkResponse(response);
    }

    public void deliver(Object response) {
        deliverResponse(response);
    }

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    public void notifyStart() {
        if (mListener != null) {
            mListener.onPreExecute();
        }
    }

    public void notifyFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public void notifyCancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        Priority left = getPriority();
        Priority right = other.getPriority();
        return left == right ? mSequence - other.mSequence : right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {
        return (mCanceled ? "[X] " : "[ ] ") + mUrl + " " + getPriority() + " " + mSequence;
    }
}

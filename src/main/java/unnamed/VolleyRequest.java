package unnamed;

import com.ixratia.minivolley.VolleyError;

/**
 * The outcome of parsing a request's answer: a result (with its cache headers) or an error.
 */
public final class VolleyRequest<T> {

    /**
     * Hears a request's life: start, result, finish, or cancel. Called on the main thread.
     */
    public abstract static class ResponseListener<T> {
        public abstract void onResponse(T response);

        public void onPreExecute() {
        }

        public void onFinish() {
        }

        public void onCancel() {
        }

        /** A download failed (after onErrorResponse). */
        public void onError() {
        }

        /** Bytes of a download received so far, of total (-1 when unknown). */
        public void onProgress(long progress, long total) {
        }
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final HttpHeaderParser.Entry cacheEntry;
    public final VolleyError error;

    private VolleyRequest(T result, HttpHeaderParser.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private VolleyRequest(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> VolleyRequest<T> success(T result, HttpHeaderParser.Entry cacheEntry) {
        return new VolleyRequest<T>(result, cacheEntry);
    }

    public static <T> VolleyRequest<T> error(VolleyError error) {
        return new VolleyRequest<T>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}

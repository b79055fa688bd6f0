/*
 * Network request whose response body is decoded as text and passed to an optional listener.
 * parseNetworkResponse takes the charset from the response headers through HttpHeaderParser and
 * also attaches cache metadata parsed from those headers. deliverResponse then hands the string to
 * the listener, and skips delivery when no listener was given. Loading the class runs an ELibrary
 * call first.
 */
package unnamed;

import com.edog.ELibrary;
import com.ixratia.minivolley.NetworkResponse;
import com.ixratia.minivolley.Request;

public class StringRequest extends Request<String> {
    private VolleyRequest.ResponseListener<String> listener;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2NjQw");
    }

    @Override
    protected final void deliverResponse(Object x0) {
        String response = (String) x0;
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
    }

    protected final void onFinish() {
    }

    /**
     * The body as text, in the charset of its Content-Type.
     */
    @Override
    protected VolleyRequest<String> parseNetworkResponse(NetworkResponse networkResponse) {
        String parsed;
        try {
            parsed = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (java.io.UnsupportedEncodingException e) {
            // An unsupported charset name does not fail the request; the bytes are decoded with
            // the platform default charset instead.
            parsed = new String(networkResponse.data);
        }
        return VolleyRequest.success(parsed, HttpHeaderParser.parseCacheHeaders(networkResponse));
    }

    private StringRequest(String url, VolleyRequest.ResponseListener<String> listener, VolleyRequest.ErrorListener errorListener) {
        super(0, url, errorListener);
        this.listener = listener;
    }

    public StringRequest(String url, VolleyRequest.ResponseListener<String> listener, VolleyRequest.ErrorListener errorListener, byte b) {
        this(url, listener, errorListener);
    }
}

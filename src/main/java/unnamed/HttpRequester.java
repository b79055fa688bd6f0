/*
 * Keeps the Context and the request URL given at construction, for HTTP requests described by a
 * MapiRequestInfo; request takes a body string and declares NetErrorException.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;

import com.alipay.sdk.exception.NetErrorException;
import com.edog.ELibrary;

import java.net.URL;

import org.apache.http.HttpResponse;

public final class HttpRequester {
    String requestUrl;
    private Context context;

    static {
        ELibrary.getLibrary().i1("MTA2Mg==");
    }

    /**
     * Both values are stored exactly as given; neither is checked for null or emptiness.
     */
    public HttpRequester(Context context, String requestUrl) {
        this.context = context;
        this.requestUrl = requestUrl;
    }

    private NetworkInfo getActiveNetworkInfo() {
        return null;
    }

    private String getRequestString() {
        return null;
    }

    private URL buildUrl() {
        return null;
    }

    public final HttpResponse request(String body, MapiRequestInfo requestInfo) throws NetErrorException {
        return null;
    }
}

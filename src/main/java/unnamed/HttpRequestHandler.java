package unnamed;

import com.lorvalix.sdk.http.HttpMultiRequest;
import com.lorvalix.sdk.http.HttpRequest;
import com.lorvalix.sdk.http.HttpResponse;

/**
 * Sends the requests the app hands to the HTTP layer (HttpRequestManager is the one in use).
 */
public interface HttpRequestHandler {
    void request(HttpRequest request, ResponseCallback<? extends HttpResponse> responseCallback, String requestTag);

    void requestUrl(String url, ResponseCallback<? extends HttpResponse> responseCallback, String requestTag);

    void requestMultipart(HttpMultiRequest request, ResponseCallback<? extends HttpResponse> responseCallback, String requestTag);

    void cancel(RequestListener listener);
}

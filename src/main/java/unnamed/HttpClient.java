/*
 * An HTTP client contract. setConfig takes a RequestListener. executeMulti, execute and executeUrl
 * each send one HttpMultiRequest, HttpRequest or bare URL, report through a ResponseCallback, and
 * take a defUserAgent string.
 */
package unnamed;

import com.lorvalix.sdk.http.HttpMultiRequest;
import com.lorvalix.sdk.http.HttpRequest;
import com.lorvalix.sdk.http.HttpResponse;

/**
 * Http请求客户端
 */
public interface HttpClient {
    void setConfig(RequestListener requestListener);

    void executeMulti(HttpMultiRequest request,
                      ResponseCallback<? extends HttpResponse> callback,
                      String defUserAgent);

    void execute(HttpRequest request,
                 ResponseCallback<? extends HttpResponse> callback,
                 String defUserAgent);

    void executeUrl(String url,
                    ResponseCallback<? extends HttpResponse> callback,
                    String defUserAgent);
}

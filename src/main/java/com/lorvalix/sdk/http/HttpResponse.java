package com.lorvalix.sdk.http;

import java.util.HashMap;

/**
 * A parsed response; the HTTP layer hands it the raw body and the response headers.
 */
public interface HttpResponse {
    void putRawData(String rawData);

    void setHeaders(HashMap<String, String> headers);
}

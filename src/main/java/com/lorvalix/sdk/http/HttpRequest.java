package com.lorvalix.sdk.http;

import java.util.Map;

/**
 * A request the HTTP layer can send: its full URL, its headers and its priority.
 */
public interface HttpRequest {
    String buildUrl();

    void setHeader(String name, String value);

    Map<String, String> headers();

    HttpPriority httpGetPriority();
}

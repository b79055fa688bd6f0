/*
 * Generic envelope for mapi replies, where T is the payload type of the particular call. Besides
 * the parsed fields, it keeps the raw body text and the response headers. Those two arrive through
 * the HttpResponse methods putRawData and setHeaders and are read back with rawData() and
 * headers().
 */
package com.lorvalix.base.mapi;

import com.lorvalix.sdk.http.HttpResponse;

import java.util.HashMap;

/**
 * Mapi响应的外层: {"code":1,"msg":"","content":T,"timestamp":ms,"uid":"..."}.
 * code 1 is success (MAPIStatus); any other code is a failure whose msg may be shown.
 */
public class HttpMapiResponse<T> implements HttpResponse {

    private int code;
    private String msg;
    private T content;
    /**
     * timestamp is a primitive long, so it reads 0 when the reply carries none.
     */
    private long timestamp;
    private String uid;

    /**
     * Both fields are transient, so Java serialization of a response leaves out the raw body and
     * the headers. They are set only through putRawData and setHeaders.
     */
    private transient String rawData;
    private transient HashMap<String, String> headers;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void putRawData(String rawData) {
        this.rawData = rawData;
    }

    public String rawData() {
        return rawData;
    }

    @Override
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public HashMap<String, String> headers() {
        return headers;
    }
}

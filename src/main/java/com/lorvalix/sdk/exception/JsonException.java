/*
 * Checked wrapper for a JSON failure; its message is cause.toString().
 */
package com.lorvalix.sdk.exception;

public class JsonException extends Exception {
    public JsonException(Throwable cause) {
        super(cause);
    }
}

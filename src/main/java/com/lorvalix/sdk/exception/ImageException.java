/*
 * Checked exception for an image load failure that pairs the cause with an ErrorType, whose only
 * value is NETWORK_DENIED.
 */
package com.lorvalix.sdk.exception;

/**
 * An image load failure and its kind.
 */
public class ImageException extends Exception {

    public enum ErrorType {
        NETWORK_DENIED
    }

    private final ErrorType errorType;

    public ImageException(ErrorType errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}

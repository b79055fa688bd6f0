/*
 * Callback interface whose only member is an unchecked exception type for signalling that an
 * operation was cancelled.
 */
package com.lorvalix.sdk.common;

public interface Callback {
    class CancelledException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}

/*
 * Checked wrapper for a database failure; its message is cause.toString().
 */
package com.lorvalix.sdk.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
